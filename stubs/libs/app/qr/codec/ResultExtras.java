// zxing core's qrcode.decoder.QRCodeDecoderMetaData under the name TaggedHolder builds (a result read mirrored).
package app.qr.codec;

public final class ResultExtras {
    public final boolean mirrored;

    public ResultExtras() {
        this.mirrored = true;
    }
}
