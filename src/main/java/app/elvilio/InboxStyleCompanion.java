package app.elvilio;

import kotlinx.serialization.KSerializer;

/** InboxStyle.Companion: hands out the generated serializer. */
public final class InboxStyleCompanion {
    public final KSerializer serializer() {
        return InboxStyleSerializer.INSTANCE;
    }
}
