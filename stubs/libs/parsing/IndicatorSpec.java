// zxing core's FormatException under the name the code throws (zxing's class is final and its
// base's constructor package-private, so this exception carries the library's one as its cause):
// getInstance() = getFormatInstance().
package parsing;

import com.google.zxing.FormatException;

public final class IndicatorSpec extends app.qr.error.FormatException {
    public IndicatorSpec(FormatException cause) {
        super(cause);
    }

    public static IndicatorSpec getInstance() {
        return new IndicatorSpec(FormatException.getFormatInstance());
    }
}
