package app.serialization;

import f6.i_2;

import g4.n_2;

/**
 * Thrown for a field that is not known.
 */
public class UnknownFieldException extends SerializationException {

    public UnknownFieldException(String message) {
        super(message);
        i_2.e(message, "message");
    }

    public UnknownFieldException(int index) {
        // The message is built from the index alone by n_2.c.
        super(n_2.c(index, "An unknown field for index "));
    }

    public UnknownFieldException(String message, int index) {
        // The index is neither stored nor added to the message; only message is used.
        super(message);
    }
}
