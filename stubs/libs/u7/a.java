// kotlin.text.Charsets under the name the code calls: a = UTF_8; b = a second Charsets field
// whose identity the code does not show (read for the same ASCII product strings), taken as US_ASCII.
package u7;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class a {
    public static final Charset a = Charsets.UTF_8;
    public static final Charset b = Charsets.US_ASCII;

    private a() {
    }
}
