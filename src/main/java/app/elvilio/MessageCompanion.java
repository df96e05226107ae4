package app.elvilio;

import kotlinx.serialization.KSerializer;

public final class MessageCompanion {
    public final KSerializer serializer() {
        return MessageSerializer.INSTANCE;
    }
}
