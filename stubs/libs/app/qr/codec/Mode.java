// zxing core's qrcode.decoder.Mode under the name TaggedHolder reads (same constants, same order):
// characterCountBits = the count-field widths for versions 1-9, 10-26 and 27-40.
package app.qr.codec;

public enum Mode {
    TERMINATOR(com.google.zxing.qrcode.decoder.Mode.TERMINATOR),
    NUMERIC(com.google.zxing.qrcode.decoder.Mode.NUMERIC),
    ALPHANUMERIC(com.google.zxing.qrcode.decoder.Mode.ALPHANUMERIC),
    STRUCTURED_APPEND(com.google.zxing.qrcode.decoder.Mode.STRUCTURED_APPEND),
    BYTE(com.google.zxing.qrcode.decoder.Mode.BYTE),
    ECI(com.google.zxing.qrcode.decoder.Mode.ECI),
    KANJI(com.google.zxing.qrcode.decoder.Mode.KANJI),
    FNC1_FIRST_POSITION(com.google.zxing.qrcode.decoder.Mode.FNC1_FIRST_POSITION),
    FNC1_SECOND_POSITION(com.google.zxing.qrcode.decoder.Mode.FNC1_SECOND_POSITION),
    HANZI(com.google.zxing.qrcode.decoder.Mode.HANZI);

    public final int[] characterCountBits;

    Mode(com.google.zxing.qrcode.decoder.Mode real) {
        int[] versions = {1, 10, 27};
        this.characterCountBits = new int[versions.length];
        for (int i = 0; i < versions.length; i++) {
            this.characterCountBits[i] = real.getCharacterCountBits(com.google.zxing.qrcode.decoder.Version.getVersionForNumber(versions[i]));
        }
    }
}
