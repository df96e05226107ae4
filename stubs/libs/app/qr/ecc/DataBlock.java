// zxing core's qrcode.decoder.DataBlock (package-private there) under the name TaggedHolder builds: DataBlock(dataCount, codewords).
package app.qr.ecc;

public final class DataBlock {
    public final int dataCount;
    public final byte[] codewords;

    public DataBlock(int dataCount, byte[] codewords) {
        this.dataCount = dataCount;
        this.codewords = codewords;
    }
}
