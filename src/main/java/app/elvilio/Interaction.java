package app.elvilio;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * What tapping or dismissing a device notification triggers on the device: the intents by id.
 */
@Serializable
public final class Interaction {
    public static final SerializableHolder Companion = new SerializableHolder();
    public final IntentData contentIntent;
    public final IntentData deleteIntent;

    public Interaction(int seen, IntentData contentIntent, IntentData deleteIntent) {
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, InteractionSerializer.descriptor);
            throw null;
        }
        this.contentIntent = contentIntent;
        this.deleteIntent = deleteIntent;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Interaction)) {
            return false;
        }
        Interaction that = (Interaction) other;
        return Intrinsics.areEqual(this.contentIntent, that.contentIntent) && Intrinsics.areEqual(this.deleteIntent, that.deleteIntent);
    }

    @Override
    public int hashCode() {
        int result = this.contentIntent == null ? 0 : this.contentIntent.hashCode();
        return result * 31 + (this.deleteIntent == null ? 0 : this.deleteIntent.hashCode());
    }

    @Override
    public String toString() {
        return "Interaction(contentIntent=" + this.contentIntent + ", deleteIntent=" + this.deleteIntent + ')';
    }
}
