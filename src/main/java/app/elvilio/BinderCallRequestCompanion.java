package app.elvilio;

import kotlinx.serialization.KSerializer;

/** BinderCallRequest.Companion: hands out the generated serializer. */
public final class BinderCallRequestCompanion {
    public final KSerializer serializer() {
        return BinderCallRequestSerializer.INSTANCE;
    }
}
