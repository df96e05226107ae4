/*
 * An immutable message record of sender, text, timestamp and sender icon. The constructor checks a
 * presence mask against MessageSerializer.descriptor. equals, hashCode and toString use all four
 * fields, and the strings and the icon may be null.
 */
package app.elvilio;

import kotlin.jvm.internal.Intrinsics;

@G7.f_2
public final class Message {
    // Mended: it was DisplayContentSerializerHolder, whose serializer() is DisplayContent's.
    public static final MessageCompanion Companion = new MessageCompanion();

    public final String sender;
    public final String text;
    public final long timestamp;
    public final ImageData senderIcon;

    public Message(int i, String str, String str2, long j, ImageData imageData) {
        // All four low bits (15) must be set in i. A mask of 7, with the icon missing, takes the
        // M7.V_2.h path.
        if (15 != (i & 15)) {
            M7.V_2.h(i, 15, MessageSerializer.descriptor);
            // If M7.V_2.h returns, throw null raises a NullPointerException, so a partial Message
            // is never built.
            throw null;
        }
        this.sender = str;
        this.text = str2;
        this.timestamp = j;
        this.senderIcon = imageData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Message)) {
            return false;
        }
        Message message = (Message) obj;
        if (!Intrinsics.areEqual(this.sender, message.sender)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, message.text)) {
            return false;
        }
        if (this.timestamp != message.timestamp) {
            return false;
        }
        return Intrinsics.areEqual(this.senderIcon, message.senderIcon);
    }

    @Override
    public final int hashCode() {
        String str = this.sender;
        // A null sender or text counts as 0, the same way a null icon does below.
        int senderHash = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.text;
        int combined = B.h_2.f((senderHash + (str2 == null ? 0 : str2.hashCode())) * 31, 31, this.timestamp);
        ImageData imageData = this.senderIcon;
        return combined + (imageData != null ? imageData.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Message(sender=" + this.sender + ", text=" + this.text + ", timestamp=" + this.timestamp + ", senderIcon=" + this.senderIcon + ")";
    }
}
