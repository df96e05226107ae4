// zxing core's FormatException under the name TaggedHolder throws (zxing's class is final): getFormatInstance().
package app.qr.error;

public class FormatException extends Exception {
    public FormatException() {
        super(com.google.zxing.FormatException.getFormatInstance());
    }

    public FormatException(Throwable cause) {
        super(cause);
    }

    public static FormatException getFormatInstance() {
        return new FormatException();
    }
}
