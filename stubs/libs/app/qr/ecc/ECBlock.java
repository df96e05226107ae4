// zxing core's qrcode.decoder.Version.ECB under the name TaggedHolder reads: count, dataCodewords.
package app.qr.ecc;

public final class ECBlock {
    public final int count;
    public final int dataCodewords;

    public ECBlock(int count, int dataCodewords) {
        this.count = count;
        this.dataCodewords = dataCodewords;
    }
}
