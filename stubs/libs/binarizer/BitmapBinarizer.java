// com.google.zxing.common.HybridBinarizer under the name the code calls (a holder: the zxing class is final).
package binarizer;

import com.google.zxing.common.HybridBinarizer;

import decoder.PixelSource;

public final class BitmapBinarizer {
    public final HybridBinarizer binarizer;

    public BitmapBinarizer(PixelSource source) {
        this.binarizer = new HybridBinarizer(source.source);
    }
}
