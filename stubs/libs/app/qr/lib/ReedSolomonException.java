// zxing core's reedsolomon.ReedSolomonException under the name TaggedHolder catches (zxing's class is final).
package app.qr.lib;

public final class ReedSolomonException extends Exception {
    public ReedSolomonException(String message) {
        super(message);
    }

    public ReedSolomonException(Throwable cause) {
        super(cause);
    }
}
