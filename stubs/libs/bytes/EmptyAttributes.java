// okio.ByteString under the name the code calls: EMPTY = ByteString.EMPTY (a ByteString itself, so
// toHexString() and the rest are the library's).
package bytes;

import okio.ByteString;

public final class EmptyAttributes extends ByteString {
    public static final EmptyAttributes EMPTY = new EmptyAttributes(new byte[0]);

    public EmptyAttributes(byte[] data) {
        super(data);
    }

    /** ByteString.hex() under the name the code calls. */
    public String toHexString() {
        return hex();
    }
}
