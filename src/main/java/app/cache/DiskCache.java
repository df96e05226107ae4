/*
 * Manages a directory of cache files, each named by its creation time in milliseconds. newEditor
 * runs under the instance lock. It deletes unfinished .ongoing files, removes expired files and,
 * if none expired but the folder is too full, deletes the oldest. It then asks the buffer function
 * for an editor on a new file and keeps it for closeCurrent. snapshots lists the finished files
 * oldest first and filters them lazily against the time of the call.
 */
package app.cache;

import app.elvilio.CacheFileFilter;
import storage.StorageSettings;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

public final class DiskCache {
    public static final IndicatorDelegate Companion = new IndicatorDelegate();
    public final Function1 buffer;
    public final StorageSettings configuration;
    public final Function1 factory;
    /** [factory] (the reader factory) as EventHandler kind 16 calls it. */
    public final e6.b_2 fallbackFactory = p -> DiskCache.this.factory.invoke(p);
    /**
     * newEditor replaces this field and closeCurrent clears it; only closeCurrent closes the
     * editor it holds.
     */
    public CacheEditor currentEditor;
    public final File directory;

    public DiskCache(File file, StorageSettings configuration, Function1 buffer, Function1 factory) {
        this.directory = file;
        this.configuration = configuration;
        this.buffer = buffer;
        this.factory = factory;
    }

    public final synchronized CacheEditor newEditor() throws IOException {
        // Drop temporary files left over from unfinished writes
        File[] files = this.directory.listFiles();
        if (files != null) {
            java.util.Iterator iterator = kotlin.jvm.internal.ArrayIteratorKt.iterator(files);
            while (iterator.hasNext()) {
                File file = (File) iterator.next();
                String name = file.getName();
                if (StringsKt.endsWith(name, ".ongoing", false)) {
                    file.delete();
                }
            }
        }
        TimeUnit timeUnit = TimeUnit.NANOSECONDS;
        long currentTimeMillis = System.currentTimeMillis();
        // Converting to nanoseconds and back gives the same millisecond count for current clock
        // values; this value is both the age reference and the new file's name.
        long millis = timeUnit.toMillis(TimeUnit.MILLISECONDS.toNanos(currentTimeMillis));
        File[] existingFiles = this.directory.listFiles();
        if (existingFiles != null) {
            long now = millis;
            int deletedCount = 0;
            // File names are their creation time in milliseconds; remove the expired ones
            for (File existing : existingFiles) {
                String name = existing.getName();
                if (!StringsKt.endsWith(name, ".ongoing", false)) {
                    String createdName = existing.getName();
                    // Example: with maxFileAgeMillis 1000, a file named 5000 is deleted once now
                    // exceeds 6000. A name that is not a decimal number makes parseLong throw
                    // NumberFormatException.
                    if (now > Long.parseLong(createdName) + this.configuration.maxFileAgeMillis && existing.delete()) {
                        deletedCount++;
                    }
                }
            }
            // The size check runs only when this pass deleted nothing, so one call never does both
            // kinds of eviction.
            if (deletedCount == 0 && existingFiles.length > 0) {
                int length = existingFiles.length;
                int totalSize = 0;
                for (int index = 0; index < length; index++) {
                    totalSize += (int) existingFiles[index].length();
                }
                StorageSettings settings = this.configuration;
                // Not enough room for another file: delete the oldest one
                if (settings.maxFileSize + totalSize > settings.maxFolderSize) {
                    File oldest = null;
                    for (File candidate : existingFiles) {
                        String name = candidate.getName();
                        // Names compare as strings, which orders timestamps of equal length by
                        // time, so the smallest name is the oldest file.
                        if (!StringsKt.endsWith(name, ".ongoing", false) && (oldest == null || candidate.getName().compareTo(oldest.getName()) < 0)) {
                            oldest = candidate;
                        }
                    }
                    if (!oldest.delete()) {
                        throw new IOException("Could not delete the file: " + oldest);
                    }
                }
            }
        }
        // newEditor itself never creates the file on disk; the buffer function receives the file,
        // its creation time and the settings.
        File newFile = new File(this.directory, String.valueOf(millis));
        CacheEditor cacheEditor = (CacheEditor) this.buffer.invoke(new IndicatorSpec(newFile, millis, this.configuration));
        this.currentEditor = cacheEditor;
        return cacheEditor;
    }

    /**
     * Not synchronized. It reads the directory once, skips .ongoing files and sorts the rest by
     * name ascending. CacheFileFilter, given this cache and the call time, runs only as the caller
     * iterates the lazy sequence.
     */
    public final Sequence snapshots() {
        TimeUnit timeUnit = TimeUnit.NANOSECONDS;
        long currentTimeMillis = System.currentTimeMillis();
        long millis = timeUnit.toMillis(TimeUnit.MILLISECONDS.toNanos(currentTimeMillis));
        File[] files = this.directory.listFiles();
        // listFiles returns null when the directory is missing or cannot be listed; callers then
        // get an empty sequence.
        if (files == null) {
            return SequencesKt.emptySequence();
        }
        ArrayList completedFiles = new ArrayList();
        for (File file : files) {
            String name = file.getName();
            if (!StringsKt.endsWith(name, ".ongoing", false)) {
                completedFiles.add(file);
            }
        }
        return SequencesKt.filter(CollectionsKt.asSequence(CollectionsKt.sortedWith(completedFiles, (a, b) -> ((File) a).getName().compareTo(((File) b).getName()))), new CacheFileFilter(this, millis));
    }

    public final synchronized void closeCurrent() {
        // Calling this with no editor open only leaves the field null.
        CacheEditor cacheEditor = this.currentEditor;
        if (cacheEditor != null) {
            cacheEditor.close();
        }
        this.currentEditor = null;
    }
}
