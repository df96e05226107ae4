package app.elvilio;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider2 {
    public static final SerializerProvider2 INSTANCE = new SerializerProvider2();

    /**
     * Returns a new BinderSerializer codec on every call rather than a shared one.
     */
    public final KSerializer serializer() {
        return new BinderSerializer();
    }
}
