package reading;

import records.CachedItem;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the items of a cache file, each written as a varint length followed by that many bytes.
 */
public final class ItemReader {
    public final InputStream input;

    public ItemReader(InputStream input) {
        this.input = input;
    }

    /**
     * Returns null at the end of the file or when the last item is cut short.
     */
    public CachedItem readNext() {
        try {
            int size = 0;
            int shift = 0;
            int b;
            do {
                b = this.input.read();
                if (b < 0) {
                    return null;
                }
                size |= (b & 0x7f) << shift;
                shift += 7;
            } while ((b & 0x80) != 0);
            byte[] data = new byte[size];
            int offset = 0;
            while (offset < size) {
                int read = this.input.read(data, offset, size - offset);
                if (read < 0) {
                    return null;
                }
                offset += read;
            }
            return new CachedItem(data);
        } catch (IOException e) {
            return null;
        }
    }

    public void close() {
        try {
            this.input.close();
        } catch (IOException ignored) {
        }
    }
}
