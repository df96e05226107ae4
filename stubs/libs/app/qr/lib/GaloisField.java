// zxing core's GenericGF under the name TaggedHolder calls: QR_CODE_FIELD = QR_CODE_FIELD_256 (the field the merged Reed-Solomon decoder is written against).
package app.qr.lib;

public final class GaloisField {
    public static final app.codec.GaloisField QR_CODE_FIELD = app.codec.GaloisField.QR_CODE_FIELD;

    private GaloisField() {
    }
}
