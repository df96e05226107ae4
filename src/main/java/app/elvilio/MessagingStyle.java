package app.elvilio;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Conversation notification style: the device user, an optional title, whether it is a group
 * conversation, and its messages.
 */
@G7.f_2
public final class MessagingStyle extends NotificationStyle {
    /** Index 3, messages, is a list of Message; the other slots use their own serializers. */
    public static final G7.a[] $childSerializers = new G7.a[]{null, null, null, new M7.c_2(MessageSerializer.INSTANCE, 0)};
    public final MessageUser user;
    public final String conversationTitle;
    public final boolean isGroupConversation;
    public final List messages;

    /** Decoding constructor: all four fields are required. */
    public MessagingStyle(int seen, MessageUser user, String conversationTitle, boolean isGroupConversation, List messages) {
        if (15 != (seen & 15)) {
            M7.V_2.h(seen, 15, MessagingStyleSerializer.descriptor);
            throw null;
        }
        this.user = user;
        this.conversationTitle = conversationTitle;
        this.isGroupConversation = isGroupConversation;
        this.messages = messages;
    }

    @Override
    public final String toString() {
        return "MessagingStyle(user=" + this.user + ", conversationTitle=" + this.conversationTitle + ", isGroupConversation=" + this.isGroupConversation + ", messages=" + this.messages + ')';
    }

    @Override
    public final int hashCode() {
        int result = this.user.hashCode();
        result = result * 31 + (this.conversationTitle == null ? 0 : this.conversationTitle.hashCode());
        result = result * 31 + Boolean.hashCode(this.isGroupConversation);
        return result * 31 + this.messages.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessagingStyle)) {
            return false;
        }
        MessagingStyle style = (MessagingStyle) other;
        return Intrinsics.areEqual(this.user, style.user)
                && Intrinsics.areEqual(this.conversationTitle, style.conversationTitle)
                && this.isGroupConversation == style.isGroupConversation
                && Intrinsics.areEqual(this.messages, style.messages);
    }
}
