package app.serialization;

import kotlin.jvm.internal.Intrinsics;

/**
 * Thrown for a field that is not known.
 */
public class UnknownFieldException extends SerializationException {

    public UnknownFieldException(String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }

    public UnknownFieldException(int index) {
        // The message is built from the index alone.
        super("An unknown field for index " + index);
    }

    public UnknownFieldException(String message, int index) {
        // The index is neither stored nor added to the message; only message is used.
        super(message);
    }
}
