package app.elvilio;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Progress bar of a device notification: max, current and whether it is indeterminate.
 */
@Serializable
public final class Progress {
    public static final ProgressSerializerHolder Companion = new ProgressSerializerHolder();
    public final int max;
    public final int current;
    public final boolean indeterminate;

    public Progress(int seen, int max, int current, boolean indeterminate) {
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, ProgressSerializer.descriptor);
            throw null;
        }
        this.max = max;
        this.current = current;
        this.indeterminate = indeterminate;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Progress)) {
            return false;
        }
        Progress that = (Progress) other;
        return this.max == that.max && this.current == that.current && this.indeterminate == that.indeterminate;
    }

    @Override
    public int hashCode() {
        return (this.max * 31 + this.current) * 31 + Boolean.hashCode(this.indeterminate);
    }

    @Override
    public String toString() {
        return "Progress(max=" + this.max + ", current=" + this.current + ", indeterminate=" + this.indeterminate + ')';
    }
}
