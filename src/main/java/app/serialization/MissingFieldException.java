package app.serialization;

import f6.i_2;

import java.util.ArrayList;

/**
 * Reports fields that were missing.
 */
public final class MissingFieldException extends SerializationException {
    public final ArrayList missingFields;

    public MissingFieldException(ArrayList missingFields, String message, MissingFieldException cause) {
        super(message, cause);
        // missingFields goes through i_2.e under its own name after super has already stored the
        // message and cause.
        i_2.e(missingFields, "missingFields");
        this.missingFields = missingFields;
    }
}
