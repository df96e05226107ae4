package app.elvilio;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/** The notification serializer ([NotificationSerializer]) under the name Notification2 reports missing fields against. */
public final class NotificationTypeSerializer {
    public static final PluginGeneratedSerialDescriptor descriptor = NotificationSerializer.descriptor;

    private NotificationTypeSerializer() {
    }
}
