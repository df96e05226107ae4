package app.elvilio;

import kotlinx.serialization.KSerializer;

/** Companion of NotificationAction: hands out its serializer. */
public final class NotificationActionCompanion {
    public final KSerializer serializer() {
        return NotificationActionSerializer.INSTANCE;
    }
}
