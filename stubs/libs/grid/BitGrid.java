// zxing core's common.BitMatrix (square) under the name the code calls: get(x, y), flip(x, y),
// size = its dimension.
package grid;

import com.google.zxing.common.BitMatrix;

public final class BitGrid {
    public final BitMatrix matrix;
    public final int size;

    public BitGrid(BitMatrix matrix) {
        this.matrix = matrix;
        this.size = matrix.getHeight();
    }

    public boolean get(int x, int y) {
        return this.matrix.get(x, y);
    }

    public void flip(int x, int y) {
        this.matrix.flip(x, y);
    }
}
