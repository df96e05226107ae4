package app.elvilio;

import kotlinx.serialization.KSerializer;

public final class NotificationActionCompanion {
    public final KSerializer serializer() {
        return NotificationActionSerializer.INSTANCE;
    }
}
