package app.elvilio;

public final class SerializerCompanion2 {
    public static final SerializerCompanion2 INSTANCE;

    /**
     * Each call builds a new BinderSerializer instead of reusing one.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return new BinderSerializer();
    }

    static {
        SerializerCompanion2 serializerCompanion2 = new SerializerCompanion2();
        INSTANCE = serializerCompanion2;
    }
}
