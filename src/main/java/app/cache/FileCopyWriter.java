/*
 * Streams cached items from a private copy of one cache file. The constructor computes the expiry
 * time, copies the source to the path targetProvider gives for its name, and opens an ItemReader
 * on that copy. Each process call takes one item, reusing a held-back item before reading a new
 * one. It hands the item's data to the callback and turns the returned ReadDecision into a status:
 * 1 consumed, 3 held back, or 2 finished. close runs once, closing the reader and deleting the
 * copy.
 */
package app.cache;

import reading.ItemReader;
import reading.ReadDecision;
import records.CachedItem;
import storage.StorageSettings;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FileCopyWriter implements CacheWriter {
    public final ItemReader reader;
    public final File source;
    public final File target;
    public final long expiryMillis;
    /**
     * Set only by close; process checks it first, so a closed writer answers 2 without touching
     * the reader.
     */
    public final AtomicBoolean closed = new AtomicBoolean(false);
    /**
     * Item the callback deferred; the next process call offers it again instead of reading a new
     * one.
     */
    public CachedItem pendingItem = null;

    /** The settings as EventHandler kind 16 holds them (app.storage.CacheConfiguration). */
    public FileCopyWriter(File file, long createdMillis, app.storage.CacheConfiguration configuration) {
        // The configuration must also be a StorageSettings, or this cast throws
        // ClassCastException.
        this(file, createdMillis, (StorageSettings) configuration);
    }

    public FileCopyWriter(File file, long createdMillis, StorageSettings configuration) {
        try {
            // Example: created at 5000 with maxFileAgeMillis 1000 gives an expiry of 6000.
            this.expiryMillis = configuration.maxFileAgeMillis + createdMillis;
            this.source = file;
            String name = file.getName();
            File target = configuration.targetProvider.fileFor(name);
            this.target = target;
            // Copy the source file to the target, replacing any existing one
            if (!file.exists()) {
                throw new kotlin.io.NoSuchFileException(file, null, "The source file doesn't exist.");
            }
            if (target.exists() && !target.delete()) {
                throw new kotlin.io.FileAlreadyExistsException(file, target, "Tried to overwrite the destination, but failed to delete it.");
            }
            if (file.isDirectory()) {
                if (!target.mkdirs()) {
                    throw new kotlin.io.FileSystemException(file, target, "Failed to create target directory.");
                }
            } else {
                File parentFile = target.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }
                final FileInputStream fileInputStream = new FileInputStream(file);
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(target);
                    try {
                        // Copies in 8192-byte chunks; closeFinally closes each stream and, on
                        // failure, attaches any close error to the original throwable.
                        kotlin.io.ByteStreamsKt.copyTo(fileInputStream, fileOutputStream, 8192);
                    } catch (Throwable th) {
                        kotlin.io.CloseableKt.closeFinally(fileOutputStream, th);
                        throw th;
                    }
                    kotlin.io.CloseableKt.closeFinally(fileOutputStream, null);
                } catch (Throwable th) {
                    kotlin.io.CloseableKt.closeFinally(fileInputStream, th);
                    throw th;
                }
                kotlin.io.CloseableKt.closeFinally(fileInputStream, null);
            }
            this.reader = new ItemReader(new FileInputStream(target));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final int process(kotlin.jvm.functions.Function1 callback) {
        int expired;
        if (this.closed.get()) {
            return 2;
        }
        synchronized (this) {
            TimeUnit timeUnit = TimeUnit.NANOSECONDS;
            long currentTimeMillis = System.currentTimeMillis();
            // Expired once the clock reaches expiryMillis; at exactly 6000 in the example above it
            // already counts.
            expired = timeUnit.toMillis(TimeUnit.MILLISECONDS.toNanos(currentTimeMillis)) >= this.expiryMillis ? 1 : 0;
        }
        if (expired != 0) {
            close();
            return 2;
        }
        CachedItem item = this.pendingItem;
        if (item == null) {
            item = this.reader.readNext();
        }
        if (item == null) {
            close();
            return 2;
        }
        // ModeSwitchMap turns ReadDecision ordinals 0, 1, 2 into 1, 2, 3; an entry left 0 falls
        // through to the exception below.
        int decision = ModeSwitchMap.map[((ReadDecision) callback.invoke(item.data)).ordinal()];
        if (decision == 1) {
            this.pendingItem = null;
            return 1;
        }
        if (decision == 2) {
            // Keeping the item means the reader is not advanced; status 3 tells the caller this
            // item is still pending.
            this.pendingItem = item;
            return 3;
        }
        if (decision != 3) {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        // Deletes the original cache file before close deletes the copy, so neither remains.
        this.source.delete();
        close();
        return 2;
    }

    @Override
    public final void close() {
        // compareAndSet lets only the first caller run the cleanup, even when two threads close at
        // once.
        if (this.closed.compareAndSet(false, true)) {
            this.pendingItem = null;
            this.reader.close();
            this.target.delete();
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
