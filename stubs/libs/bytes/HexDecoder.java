// okio.ByteString.decodeHex under the name the code calls.
package bytes;

import okio.ByteString;

public final class HexDecoder {
    private HexDecoder() {
    }

    public static EmptyAttributes decode(String hex) {
        return new EmptyAttributes(ByteString.decodeHex(hex).toByteArray());
    }
}
