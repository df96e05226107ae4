package app.cache;

import java.io.IOException;
import java.util.zip.Inflater;

public final class InflaterSource implements CacheWriter {
    public final CacheWriter source;
    public final Inflater inflater;
    public final byte[] buffer;
    /** The last item inflated and what it gave. */
    private Object lastItem;
    private byte[] lastInflated;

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
            // An item kept for "try later" comes back the same: fed again into the running inflater
            // it came out garbled (or the file was dropped), so its inflated bytes are reused.
            if (data == this.lastItem) {
                return action.invoke(this.lastInflated);
            }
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
            this.lastItem = data;
            this.lastInflated = out.toByteArray();
            return action.invoke(this.lastInflated);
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
