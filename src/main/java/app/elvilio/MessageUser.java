/*
 * Serializable pair of a name and an ImageData icon. Equality compares both fields, and the hash
 * folds them with null taken as 0.
 */
package app.elvilio;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class MessageUser {
    public static final MessageUserCompanion Companion = new MessageUserCompanion();
    public final String name;
    public final ImageData icon;

    public MessageUser(int seen, String name, ImageData icon) {
        // Both bits 1 and 2 must be set in seen: seen 1 (only one field) gives 1 & 3 = 1, which is
        // not 3, so it throws.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, MessageUserSerializer.descriptor);
            throw null;
        }
        this.name = name;
        this.icon = icon;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof MessageUser)) {
            return false;
        }

        MessageUser user = (MessageUser) other;
        if (!Intrinsics.areEqual(this.name, user.name)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.icon, user.icon)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // The result is 31 * hash(name) + hash(icon), where a null field contributes 0.
        String name = this.name;
        int result = (name == null ? 0 : name.hashCode()) * 31;
        ImageData icon = this.icon;
        return result + (icon != null ? icon.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "MessageUser(name=" + this.name + ", icon=" + this.icon + ")";
    }
}
