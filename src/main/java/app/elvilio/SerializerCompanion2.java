/*
 * Singleton whose serializer() builds a new ContinuationBase on every call instead of returning a
 * shared instance.
 */
package app.elvilio;

public final class SerializerCompanion2 {
    public static final SerializerCompanion2 INSTANCE;

    public final G7.a serializer() {
        return new ContinuationBase();
    }

    static {
        SerializerCompanion2 serializerCompanion2 = new SerializerCompanion2();
        INSTANCE = serializerCompanion2;
    }
}
