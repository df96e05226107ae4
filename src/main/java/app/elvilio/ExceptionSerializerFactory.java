package app.elvilio;

import kotlinx.serialization.KSerializer;
public final class ExceptionSerializerFactory {
    public static final ExceptionSerializerFactory INSTANCE = new ExceptionSerializerFactory();

    public final KSerializer serializer() {
        // Builds a new BinderSerializer on every call, so callers never share an instance.
        return new BinderSerializer();
    }
}
