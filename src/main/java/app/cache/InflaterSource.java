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
    public int process(kotlin.jvm.functions.Function1 action) {
        // Each item is inflated before action sees it; data that does not inflate marks the file
        // unusable.
        return this.source.process(data -> {
            this.inflater.setInput((byte[]) data);
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            try {
                int count;
                while ((count = this.inflater.inflate(this.buffer)) > 0) {
                    out.write(this.buffer, 0, count);
                }
            } catch (java.util.zip.DataFormatException e) {
                return reading.ReadDecision.DELETE;
            }
            return action.invoke(out.toByteArray());
        });
    }

    @Override
    public void close() throws IOException {
        // After end() the inflater cannot be used again, so process must not be called after
        // close.
        this.inflater.end();
        this.source.close();
    }
}
