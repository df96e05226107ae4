// zxing core's qrcode.decoder.DataMask under the name the code calls: isMasked(pattern, i, j) with
// pattern = the mask's ordinal + 1 (the compiled code's unboxed enum, see enums.MetricTypeSwitch).
package qr;

import com.google.zxing.qrcode.decoder.QrDecoderAccess;

public final class MaskPattern {
    private MaskPattern() {
    }

    public static boolean isMasked(int pattern, int i, int j) {
        return QrDecoderAccess.isMasked(pattern - 1, i, j);
    }
}
