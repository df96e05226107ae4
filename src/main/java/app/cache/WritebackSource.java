package app.cache;

import java.io.IOException;

public final class WritebackSource implements CacheWriter {
    public final CacheWriter file;
    public final CacheEditor writeback;

    public WritebackSource(CacheWriter file, CacheEditor writeback) {
        this.file = file;
        this.writeback = writeback;
    }

    @Override
    public int process(kotlin.jvm.functions.Function1 action) {
        return this.file.process(action);
    }

    @Override
    public void close() throws IOException {
        kotlin.jvm.internal.Ref.BooleanRef completed = new kotlin.jvm.internal.Ref.BooleanRef();
        do {
        } while (this.file.process(data -> {
            // Every item still unread is copied to the writeback file.
            completed.element = true;
            this.writeback.write((byte[]) data);
            return reading.ReadDecision.CONSUMED;
        }) == 1);
        // Both are closed before the writeback file may be deleted.
        this.file.close();
        this.writeback.close();
        // When completed.element is still false after draining, the writeback file is deleted.
        if (!completed.element) {
            this.writeback.getFile().delete();
        }
    }
}
