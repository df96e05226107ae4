/*
 * Returns the shared MessagingStyleSerializer instance on every serializer() call.
 */
package app.elvilio;

public final class ResponseSerializerCompanion {
    public final G7.a serializer() {
        return MessagingStyleSerializer.INSTANCE;
    }
}
