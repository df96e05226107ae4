// com.google.zxing.common.reedsolomon.ReedSolomonException under the name the merged MultiKindAdapter is written against (only the members it reads).
package app.codec;

public final class DecodeException extends Exception {
    public DecodeException(String message) {
        super(message);
    }
}
