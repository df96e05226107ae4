package app.elvilio;

import kotlinx.serialization.KSerializer;

/** Companion of MessageUser: hands out its serializer. */
public final class MessageUserCompanion {
    public final KSerializer serializer() {
        return MessageUserSerializer.INSTANCE;
    }
}
