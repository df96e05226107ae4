// Stand-in for the disk-buffering signal Storage under the name the code calls (the library is
// not served; written from its callers): the folder <root>/<name> of one signal, kept by the
// project's DiskCache (app/cache), with its serializer pair. write() stores one batch as one item
// of the open cache file (deflated, DeflaterSink); exportStoredBatch() hands the oldest stored
// batch that may be read (CacheFileFilter) to an export, through EventHandler kind 16 (a copy read
// with InflaterSource, what is left written back). One DiskCache per folder in the process, so a
// reader built later (app/ui/RunnableTask kind 20) closes the writer's file once it is old enough.
// c(reader, kind) exports every stored batch now; close() ends it.
package unnamed;

import app.cache.CacheEditor;
import app.cache.CacheWriter;
import app.cache.DeflaterSink;
import app.cache.DiskCache;
import app.cache.InflaterSource;
import app.serialization.EventHandler;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;
import reading.ReadDecision;
import storage.StorageSettings;

public final class f_2 implements Closeable {
    private static final Map<String, DiskCache> CACHES = new ConcurrentHashMap<>();

    public final s4.b_2 config;
    public final String name;
    public final Object serializer;
    public final Object deserializer;
    public final DiskCache cache;
    private CacheWriter reading;
    public volatile boolean closed;

    public f_2(s4.b_2 config, String name, Object serializer, Object deserializer) {
        this.config = config;
        this.name = name;
        this.serializer = serializer;
        this.deserializer = deserializer;
        File folder = new File(config.rootDir, name);
        folder.mkdirs();
        this.cache = CACHES.computeIfAbsent(folder.getAbsolutePath(), path -> {
            File temp = config.temporaryFileProvider instanceof File ? (File) config.temporaryFileProvider : new File(config.rootDir, "temp");
            StorageSettings settings = new StorageSettings(config.rootDir, config.maxFileAgeForWriteMillis, config.minFileAgeForReadMillis,
                    config.maxFileAgeForReadMillis, config.maxFileSize, config.maxFolderSize, file -> new File(temp, name + "-" + file));
            return new DiskCache(folder, settings, spec -> new DeflaterSink((CacheEditor) spec), copy -> new InflaterSource((CacheWriter) copy));
        });
    }

    /** Stores one batch; false when it could not be stored. */
    @SuppressWarnings("unchecked")
    public boolean write(Collection<?> items) {
        if (this.closed) {
            return false;
        }
        byte[] bytes = (byte[]) ((Function1<Object, Object>) this.serializer).invoke(items);
        synchronized (this.cache) {
            try {
                // A file past its writing age refuses the item (and is closed): a new file takes it.
                CacheEditor editor = this.cache.currentEditor;
                return editor != null && editor.write(bytes) == 1 || this.cache.newEditor().write(bytes) == 1;
            } catch (IOException e) {
                return false;
            }
        }
    }

    /**
     * Hands the oldest stored batch to export; true when one was exported. A refused batch stays
     * on disk for a later call; an unreadable one drops its file.
     */
    @SuppressWarnings("unchecked")
    public boolean exportStoredBatch(Predicate<List<?>> export) {
        synchronized (this.cache) {
            CacheEditor current = this.cache.currentEditor;
            if (current != null && current.isCommitted()) {
                this.cache.closeCurrent();
            }
            while (!this.closed) {
                if (this.reading == null) {
                    Iterator<?> files = this.cache.snapshots().iterator();
                    if (!files.hasNext()) {
                        return false;
                    }
                    this.reading = (CacheWriter) new EventHandler(16, this.cache).n(files.next());
                }
                boolean[] exported = {false};
                int status = this.reading.process(data -> {
                    byte[] bytes = (byte[]) data;
                    // The end of a file's deflate stream inflates to nothing.
                    if (bytes.length == 0) {
                        return ReadDecision.CONSUMED;
                    }
                    List<?> items;
                    try {
                        items = (List<?>) ((Function1<Object, Object>) this.deserializer).invoke(bytes);
                    } catch (RuntimeException e) {
                        return ReadDecision.DELETE;
                    }
                    exported[0] = export.test(items);
                    return exported[0] ? ReadDecision.CONSUMED : ReadDecision.TRY_LATER;
                });
                if (status == 1) {
                    if (exported[0]) {
                        return true;
                    }
                    continue;
                }
                // 3: try later (the rest is written back); 2: the file is done, dropped or expired.
                closeReading();
                if (status == 3) {
                    return false;
                }
            }
            return false;
        }
    }

    private void closeReading() {
        try {
            this.reading.close();
        } catch (IOException ignored) {
        }
        this.reading = null;
    }

    /** Exports every stored batch now, each within the reader's period ((W0.m_2) pipeline). */
    public void c(F7.c_2 reader, int kind) {
        W0.m_2 pipeline = (W0.m_2) reader.pipeline;
        while (pipeline.exportStoredBatch(reader.period, reader.unit)) {
        }
    }

    @Override
    public void close() {
        synchronized (this.cache) {
            if (this.reading != null) {
                closeReading();
            }
            this.closed = true;
        }
    }
}
