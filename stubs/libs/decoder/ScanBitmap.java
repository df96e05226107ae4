// com.google.zxing.BinaryBitmap under the name the code calls (a holder: the zxing class is final).
package decoder;

import com.google.zxing.BinaryBitmap;

import binarizer.BitmapBinarizer;

public final class ScanBitmap {
    public final BinaryBitmap bitmap;

    public ScanBitmap(BitmapBinarizer binarizer) {
        this.bitmap = new BinaryBitmap(binarizer.binarizer);
    }
}
