// zxing core's qrcode.decoder.FormatInformation under the name TaggedHolder reads: ecLevel (the unboxed
// ErrorCorrectionLevel, ordinal + 1: 1 L, 2 M, 3 Q, 4 H) and dataMask (0..7). qr.FormatInfo extends it.
package app.qr.codec;

public class FormatInfo {
    public final int ecLevel;
    public final int dataMask;

    protected FormatInfo(int ecLevel, int dataMask) {
        this.ecLevel = ecLevel;
        this.dataMask = dataMask;
    }
}
