// Hands on to zxing core's package-private QR decoder helpers (FormatInformation.decodeFormatInformation,
// Version.decodeVersionInformation, DataMask.isMasked) for the stand-ins qr.FormatInfo,
// qr.VersionInfo and qr.MaskPattern; it sits in zxing's package so it can call them.
package com.google.zxing.qrcode.decoder;

public final class QrDecoderAccess {
    private QrDecoderAccess() {
    }

    /** FormatInformation.decodeFormatInformation: the decoded format (opaque), or null. */
    public static Object decodeFormat(int maskedFormatInfo1, int maskedFormatInfo2) {
        return FormatInformation.decodeFormatInformation(maskedFormatInfo1, maskedFormatInfo2);
    }

    /** FormatInformation.getDataMask of a value decodeFormat returned: the mask index 0..7. */
    public static int dataMask(Object formatInformation) {
        return ((FormatInformation) formatInformation).getDataMask();
    }

    /** FormatInformation.getErrorCorrectionLevel of a value decodeFormat returned. */
    public static ErrorCorrectionLevel errorCorrectionLevel(Object formatInformation) {
        return ((FormatInformation) formatInformation).getErrorCorrectionLevel();
    }

    public static Version decodeVersion(int versionBits) {
        return Version.decodeVersionInformation(versionBits);
    }

    /** DataMask.values()[index].isMasked(i, j). */
    public static boolean isMasked(int index, int i, int j) {
        return DataMask.values()[index].isMasked(i, j);
    }
}
