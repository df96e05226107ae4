// zxing core's qrcode.decoder.Version under the name TaggedHolder reads: number, alignmentCenters, totalCodewords,
// ecBlocks (indexed by ErrorCorrectionLevel ordinal L, M, Q, H); of(real) wraps the library's version.
package app.qr.codec;

import app.qr.ecc.ResultPair;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

public final class Version {
    public final com.google.zxing.qrcode.decoder.Version real;
    public final int number;
    public final int[] alignmentCenters;
    public final int totalCodewords;
    public final ResultPair[] ecBlocks;

    public Version(com.google.zxing.qrcode.decoder.Version real) {
        this.real = real;
        this.number = real.getVersionNumber();
        this.alignmentCenters = real.getAlignmentPatternCenters();
        this.totalCodewords = real.getTotalCodewords();
        ErrorCorrectionLevel[] levels = {ErrorCorrectionLevel.L, ErrorCorrectionLevel.M, ErrorCorrectionLevel.Q, ErrorCorrectionLevel.H};
        this.ecBlocks = new ResultPair[levels.length];
        for (int i = 0; i < levels.length; i++) {
            this.ecBlocks[i] = new ResultPair(real.getECBlocksForLevel(levels[i]));
        }
    }

    public static Version of(com.google.zxing.qrcode.decoder.Version real) {
        return real == null ? null : new Version(real);
    }
}
