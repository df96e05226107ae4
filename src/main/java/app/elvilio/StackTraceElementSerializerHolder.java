package app.elvilio;

public final class StackTraceElementSerializerHolder {

    public final G7.a serializer() {
        // Returns the shared RootMetadataSerializer singleton, so every call yields the same
        // object.
        return RootMetadataSerializer.INSTANCE;
    }
}
