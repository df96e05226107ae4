// The disk-buffering signal Storage under the name the code calls: a named folder of one signal
// type with its serializer pair; c(reader, kind) registers a periodic reader, close() ends it.
package unnamed;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

public final class f_2 implements Closeable {
    public final s4.b_2 config;
    public final String name;
    public final Object serializer;
    public final Object deserializer;
    public final List<F7.c_2> readers = new ArrayList<>();
    public boolean closed;

    public f_2(s4.b_2 config, String name, Object serializer, Object deserializer) {
        this.config = config;
        this.name = name;
        this.serializer = serializer;
        this.deserializer = deserializer;
    }

    public void c(F7.c_2 reader, int kind) {
        readers.add(reader);
    }

    @Override
    public void close() {
        closed = true;
        readers.clear();
    }
}
