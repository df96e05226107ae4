// zxing core's qrcode.decoder.FormatInformation under the name the code calls (package-private in
// zxing): decode = decodeFormatInformation (null when neither word decodes), maskIndex = the data
// mask index (0..7).
package qr;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.decoder.QrDecoderAccess;

public final class FormatInfo extends app.qr.codec.FormatInfo {
    public final Object format;
    public final int maskIndex;
    public final ErrorCorrectionLevel errorCorrectionLevel;

    private FormatInfo(Object format) {
        super(QrDecoderAccess.errorCorrectionLevel(format).ordinal() + 1, QrDecoderAccess.dataMask(format));
        this.format = format;
        this.maskIndex = QrDecoderAccess.dataMask(format);
        this.errorCorrectionLevel = QrDecoderAccess.errorCorrectionLevel(format);
    }

    public static FormatInfo decode(int maskedFormatInfo1, int maskedFormatInfo2) {
        Object format = QrDecoderAccess.decodeFormat(maskedFormatInfo1, maskedFormatInfo2);
        return format == null ? null : new FormatInfo(format);
    }
}
