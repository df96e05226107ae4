// okio.ByteString under another name the code calls: EMPTY = ByteString.EMPTY.
package fields;

import okio.ByteString;

public final class EmptyAttributes extends ByteString {
    public static final EmptyAttributes EMPTY = new EmptyAttributes(new byte[0]);

    public EmptyAttributes(byte[] data) {
        super(data);
    }
}
