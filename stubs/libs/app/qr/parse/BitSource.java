// zxing core's common.BitSource under the name TaggedHolder reads (holds the library's one): available(), readBits(n).
package app.qr.parse;

public final class BitSource {
    public final com.google.zxing.common.BitSource real;

    public BitSource(byte[] bytes) {
        this.real = new com.google.zxing.common.BitSource(bytes);
    }

    public int available() {
        return real.available();
    }

    public int readBits(int numBits) {
        return real.readBits(numBits);
    }
}
