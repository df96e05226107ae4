// com.google.zxing.RGBLuminanceSource under the name the code calls (a holder: the zxing class is final).
package decoder;

import com.google.zxing.RGBLuminanceSource;

public final class PixelSource {
    public final RGBLuminanceSource source;

    public PixelSource(int width, int height, int[] pixels) {
        this.source = new RGBLuminanceSource(width, height, pixels);
    }
}
