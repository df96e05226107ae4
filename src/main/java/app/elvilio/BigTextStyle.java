package app.elvilio;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

/**
 * Notification style with a long text. Each of the three fields may be null.
 */
@Serializable
public final class BigTextStyle extends NotificationStyle {
    public final String bigContentTitle;
    public final String summaryText;
    public final String bigText;

    /**
     * Decoding constructor. seenMask bit 0 is bigContentTitle, bit 1 summaryText and bit 2 bigText;
     * a field that was not read stays null.
     */
    public BigTextStyle(String bigContentTitle, String summaryText, String bigText, int seenMask) {
        this.bigContentTitle = bigContentTitle;
        this.summaryText = summaryText;
        this.bigText = bigText;
    }

    @Override
    public final String toString() {
        return "BigTextStyle(bigContentTitle=" + this.bigContentTitle + ", summaryText=" + this.summaryText + ", bigText=" + this.bigText + ')';
    }

    @Override
    public final int hashCode() {
        int result = this.bigContentTitle == null ? 0 : this.bigContentTitle.hashCode();
        result = result * 31 + (this.summaryText == null ? 0 : this.summaryText.hashCode());
        return result * 31 + (this.bigText == null ? 0 : this.bigText.hashCode());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BigTextStyle)) {
            return false;
        }
        BigTextStyle style = (BigTextStyle) other;
        return Intrinsics.areEqual(this.bigContentTitle, style.bigContentTitle)
                && Intrinsics.areEqual(this.summaryText, style.summaryText)
                && Intrinsics.areEqual(this.bigText, style.bigText);
    }
}
