/*
 * Singleton whose serializer() builds a new ContinuationBase on every call and returns it typed as
 * G7.a.
 */
package app.elvilio;

public final class ExceptionSerializerFactory {
    public static final ExceptionSerializerFactory INSTANCE = new ExceptionSerializerFactory();

    public final G7.a serializer() {
        return new ContinuationBase();
    }
}
