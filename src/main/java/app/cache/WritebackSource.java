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
    public int process(e6.b_2 action) {
        return this.file.process(action);
    }

    @Override
    public void close() throws IOException {
        f6.p_2 completed = new f6.p_2();
        do {
        } while (this.file.process(new F7.c_2(this, 5, completed)) == 1);
        // Both are closed before the writeback file may be deleted.
        this.file.close();
        this.writeback.close();
        // When completed.h is still false after draining, the writeback file is deleted.
        if (!completed.h) {
            this.writeback.getFile().delete();
        }
    }
}
