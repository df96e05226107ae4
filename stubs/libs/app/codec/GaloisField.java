// com.google.zxing.common.reedsolomon.GenericGF under the name the merged MultiKindAdapter is written
// against. The library keeps these tables and operations package-private, so they are built here
// the same way: expTable[i] = alpha^i, logTable its inverse, over the field's primitive polynomial.
package app.codec;

public final class GaloisField {
    /** The QR code field, GF(256) with primitive x^8 + x^4 + x^3 + x^2 + 1 and generator base 0. */
    public static final GaloisField QR_CODE_FIELD = new GaloisField(0x011D, 256, 0);

    public final int[] expTable;
    public final int[] logTable;
    public final Logger2 zero;
    public final Logger2 one;
    public final int size;
    public final int primitive;
    public final int generatorBase;

    public GaloisField(int primitive, int size, int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;
        expTable = new int[size];
        logTable = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x *= 2;
            if (x >= size) {
                x ^= primitive;
                x &= size - 1;
            }
        }
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }
        zero = new Logger2(this, new int[]{0});
        one = new Logger2(this, new int[]{1});
    }

    public int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        return expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }

    public int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        return expTable[size - logTable[a] - 1];
    }
}
