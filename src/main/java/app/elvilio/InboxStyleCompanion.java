package app.elvilio;

import kotlinx.serialization.KSerializer;

public final class InboxStyleCompanion {
    public final KSerializer serializer() {
        return InboxStyleSerializer.INSTANCE;
    }
}
