package app.serialization;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Reports fields that were missing.
 */
public final class MissingFieldException extends SerializationException {
    public final ArrayList missingFields;

    public MissingFieldException(ArrayList missingFields, String message, MissingFieldException cause) {
        super(message, cause);
        // missingFields goes through checkNotNullParameter under its own name after super has already stored the
        // message and cause.
        Intrinsics.checkNotNullParameter(missingFields, "missingFields");
        this.missingFields = missingFields;
    }
}
