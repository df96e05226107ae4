package app.elvilio;

import kotlinx.serialization.KSerializer;

public final class NotificationStyleCompanion {
    public final KSerializer serializer() {
        return PolymorphicMessageSerializer.INSTANCE;
    }
}
