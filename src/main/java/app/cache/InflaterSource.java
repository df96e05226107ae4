package app.cache;

import java.io.IOException;
import java.util.zip.Inflater;

public final class InflaterSource implements CacheWriter {
    public final CacheWriter source;
    public final Inflater inflater;
    public final byte[] buffer;

    public InflaterSource(CacheWriter delegate) {
        this.source = delegate;
        this.inflater = new Inflater();
        this.buffer = new byte[4096];
    }

    @Override
    public int process(e6.b_2 action) {
        // Each action is wrapped in F7.c_2 together with this instance before it is handed to the
        // source.
        return this.source.process(new F7.c_2(this, 4, action));
    }

    @Override
    public void close() throws IOException {
        // After end() the inflater cannot be used again, so process must not be called after
        // close.
        this.inflater.end();
        this.source.close();
    }
}
