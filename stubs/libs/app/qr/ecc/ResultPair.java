// zxing core's qrcode.decoder.Version.ECBlocks under the name TaggedHolder reads: ecCodewordsPerBlock, blocks (ECBlock[]).
package app.qr.ecc;

public final class ResultPair {
    public final int ecCodewordsPerBlock;
    public final Object blocks;

    public ResultPair(com.google.zxing.qrcode.decoder.Version.ECBlocks real) {
        this.ecCodewordsPerBlock = real.getECCodewordsPerBlock();
        com.google.zxing.qrcode.decoder.Version.ECB[] ecbs = real.getECBlocks();
        ECBlock[] list = new ECBlock[ecbs.length];
        for (int i = 0; i < ecbs.length; i++) {
            list[i] = new ECBlock(ecbs[i].getCount(), ecbs[i].getDataCodewords());
        }
        this.blocks = list;
    }
}
