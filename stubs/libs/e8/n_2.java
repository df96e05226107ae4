// okio.ByteString under the name the code calls: k_2 = ByteString.EMPTY.
package e8;

import okio.ByteString;

public final class n_2 {
    public static final ByteString k_2 = ByteString.EMPTY;

    private n_2() {
    }
}
