// zxing core's qrcode.decoder.DataMask under the name TaggedHolder calls: isMasked(pattern, i, j) with pattern = mask index + 1.
package app.qr.codec;

public final class MaskPattern {
    private MaskPattern() {
    }

    public static boolean isMasked(int pattern, int i, int j) {
        return qr.MaskPattern.isMasked(pattern, i, j);
    }
}
