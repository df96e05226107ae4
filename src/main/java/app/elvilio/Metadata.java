/*
 * Serializable record of a category, an int priority, a channel id and a channel name. The
 * seen-mask constructor rejects any instance missing a field, and equals, hashCode and toString
 * all cover the four fields in declaration order.
 */
package app.elvilio;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class Metadata {
    public static final MetadataSerializerCompanion Companion = new MetadataSerializerCompanion();
    public final String category;
    public final int priority;
    public final String channelId;
    public final String channelName;

    /**
     * Parameters take priority before category, unlike the field order. For example, seen 7
     * carries only three of the four low bits, so 7 & 15 is not 15 and the constructor throws.
     */
    public Metadata(int seen, int priority, String category, String channelId, String channelName) {
        // All four fields are required.
        if (15 != (seen & 15)) {
            // The error is reported against NotificationMetadataSerializer's descriptor.
            PluginExceptionsKt.throwMissingFieldException(seen, 15, NotificationMetadataSerializer.descriptor);
            throw null;
        }
        this.category = category;
        this.priority = priority;
        this.channelId = channelId;
        this.channelName = channelName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof Metadata)) {
            return false;
        }

        Metadata metadata = (Metadata) other;
        if (!Intrinsics.areEqual(this.category, metadata.category)) {
            return false;
        }

        if (this.priority != metadata.priority) {
            return false;
        }

        if (!Intrinsics.areEqual(this.channelId, metadata.channelId)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.channelName, metadata.channelName)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // This is a 31-based fold in field order: ((h(category) * 31 + priority) * 31 +
        // h(channelId)) * 31 + h(channelName), where a null string counts as 0.
        String category = this.category;
        int result = (category == null ? 0 : category.hashCode()) * 31;
        result = (result + Integer.hashCode(this.priority)) * 31;
        String channelId = this.channelId;
        result = (result + (channelId == null ? 0 : channelId.hashCode())) * 31;
        String channelName = this.channelName;
        return result + (channelName != null ? channelName.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Metadata(category=" + this.category + ", priority=" + this.priority + ", channelId=" + this.channelId + ", channelName=" + this.channelName + ')';
    }
}
