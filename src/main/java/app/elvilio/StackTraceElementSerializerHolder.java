/*
 * serializer() returns the shared RootMetadataSerializer instance, typed as KSerializer.
 */
package app.elvilio;

public final class StackTraceElementSerializerHolder {

    public final kotlinx.serialization.KSerializer serializer() {
        return RootMetadataSerializer.INSTANCE;
    }
}
