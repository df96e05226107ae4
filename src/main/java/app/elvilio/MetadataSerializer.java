package app.elvilio;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/** The notification metadata serializer ([NotificationMetadataSerializer]) under the name its users call. */
public final class MetadataSerializer {
    public static final NotificationMetadataSerializer INSTANCE = NotificationMetadataSerializer.INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor = NotificationMetadataSerializer.descriptor;

    private MetadataSerializer() {
    }
}
