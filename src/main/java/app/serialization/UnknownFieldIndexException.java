package app.serialization;

/** {@link UnknownFieldException} (the index form) under the name some callers use. */
public class UnknownFieldIndexException extends UnknownFieldException {
    public UnknownFieldIndexException(int index) {
        super(index);
    }
}
