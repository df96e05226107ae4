/*
 * Base exception for serialization failures, an IllegalArgumentException built from a message and
 * optional cause.
 */
package app.serialization;

/**
 * Base class of the serialization exceptions.
 */
public class SerializationException extends IllegalArgumentException {
    public SerializationException(String message) {
        super(message);
    }

    public SerializationException(String message, Throwable th) {
        super(message, th);
    }
}
