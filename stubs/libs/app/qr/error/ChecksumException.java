// zxing core's ChecksumException under the name TaggedHolder throws (zxing's class is final): getChecksumInstance().
package app.qr.error;

public final class ChecksumException extends Exception {
    public ChecksumException() {
        super(com.google.zxing.ChecksumException.getChecksumInstance());
    }

    public static ChecksumException getChecksumInstance() {
        return new ChecksumException();
    }
}
