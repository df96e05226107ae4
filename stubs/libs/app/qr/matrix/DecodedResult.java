// zxing core's common.DecoderResult under the name TaggedHolder builds: (rawBytes, text, byteSegments, ecLevel,
// structured-append sequence, parity) and the extras it sets on a mirrored read (setOther).
package app.qr.matrix;

import java.util.List;

public final class DecodedResult {
    public final byte[] rawBytes;
    public final String text;
    public final List byteSegments;
    public final String ecLevel;
    public final int structuredAppendSequenceNumber;
    public final int structuredAppendParity;
    public Object extras;

    public DecodedResult(byte[] rawBytes, String text, List byteSegments, String ecLevel, int saSequence, int saParity) {
        this.rawBytes = rawBytes;
        this.text = text;
        this.byteSegments = byteSegments;
        this.ecLevel = ecLevel;
        this.structuredAppendSequenceNumber = saSequence;
        this.structuredAppendParity = saParity;
    }
}
