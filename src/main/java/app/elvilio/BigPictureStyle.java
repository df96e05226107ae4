/*
 * Holds the three serialized parts of a big-picture notification style, a subclass of
 * NotificationStyle, and compares them by value. The seen-mask constructor is the decoding entry
 * point; toString, hashCode and equals all read the same three fields, and any of them may be
 * null.
 */
package app.elvilio;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class BigPictureStyle extends NotificationStyle {
    public static final BigPictureStyleCompanion Companion = new BigPictureStyleCompanion();
    public final String bigContentTitle;
    public final String summaryText;
    public final ImageData picture;

    public BigPictureStyle(int seen, String bigContentTitle, String summaryText, ImageData picture) {
        // All three fields are required when decoding.
        if (7 != (seen & 7)) {
            // Bit i of seen marks field i as decoded, so 7 means all three are present; e.g. seen
            // 5 lacks summaryText, 5 & 7 = 5 fails the check, and the library call throws, so the
            // null throw is never reached.
            PluginExceptionsKt.throwMissingFieldException(seen, 7, BigPictureStyleSerializer.descriptor);
            throw null;
        }
        this.bigContentTitle = bigContentTitle;
        this.summaryText = summaryText;
        this.picture = picture;
    }

    @Override
    public final String toString() {
        return "BigPictureStyle(bigContentTitle=" + this.bigContentTitle + ", summaryText=" + this.summaryText + ", picture=" + this.picture + ')';
    }

    @Override
    public final int hashCode() {
        // A null field counts as 0 before the multiply-by-31 step, so nulls hash without error.
        return ((this.bigContentTitle == null ? 0 : this.bigContentTitle.hashCode()) * 31 + (this.summaryText == null ? 0 : this.summaryText.hashCode())) * 31 + (this.picture == null ? 0 : this.picture.hashCode());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BigPictureStyle)) {
            return false;
        } else if (!Intrinsics.areEqual(this.bigContentTitle, ((BigPictureStyle)other).bigContentTitle)) {
            return false;
        } else if (!Intrinsics.areEqual(this.summaryText, ((BigPictureStyle)other).summaryText)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.picture, ((BigPictureStyle)other).picture);
        }
    }
}
