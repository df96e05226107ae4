// com.google.zxing.qrcode.QRCodeReader under the name the code calls: decode(...).text = Result.getText().
package decoder;

import com.google.zxing.qrcode.QRCodeReader;

public final class CodeReader {
    private final QRCodeReader reader = new QRCodeReader();

    public Decoded decode(ScanBitmap bitmap) throws Exception {
        return new Decoded(reader.decode(bitmap.bitmap).getText());
    }

    public static final class Decoded {
        public final String text;

        Decoded(String text) {
            this.text = text;
        }
    }
}
