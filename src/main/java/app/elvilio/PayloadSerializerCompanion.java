/*
 * Returns the shared SerializableStackTraceElementSerializer instance on every serializer() call.
 */
package app.elvilio;

public final class PayloadSerializerCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return SerializableStackTraceElementSerializer.INSTANCE;
    }
}
