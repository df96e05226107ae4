// kotlin.io.ExposingBufferByteArrayOutputStream under the name the code calls: c() = the buffer.
package b6;

import java.io.ByteArrayOutputStream;

public final class a extends ByteArrayOutputStream {
    public a(int size) {
        super(size);
    }

    public byte[] c() {
        return buf;
    }
}
