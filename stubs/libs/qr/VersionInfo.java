// zxing core's qrcode.decoder.Version under the name the code calls: forNumber =
// getVersionForNumber, decode = decodeVersionInformation (null when it does not decode), number =
// getVersionNumber.
package qr;

import com.google.zxing.qrcode.decoder.QrDecoderAccess;
import com.google.zxing.qrcode.decoder.Version;

public final class VersionInfo {
    public final Version version;
    public final int number;

    public VersionInfo(Version version) {
        this.version = version;
        this.number = version.getVersionNumber();
    }

    public static VersionInfo forNumber(int number) {
        return new VersionInfo(Version.getVersionForNumber(number));
    }

    public static VersionInfo decode(int versionBits) {
        Version version = QrDecoderAccess.decodeVersion(versionBits);
        return version == null ? null : new VersionInfo(version);
    }
}
