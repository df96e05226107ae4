package app.cache;

import storage.StorageSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * One raw cache file. Each write appends one item (a varint length, then the bytes) to
 * "<name>.ongoing"; close renames that file to its final name. Writes fail (2) once closed; the
 * file counts as committed when it is closed, open longer than the write age or as big as a file
 * may be. (The write age counts from opening: a file written back after a read keeps its old name.)
 */
public class IndicatorSpec implements CacheEditor {
    public final File file;
    public final File ongoing;
    public final long createdMillis;
    public final long openedMillis = System.currentTimeMillis();
    public final StorageSettings configuration;
    public FileOutputStream output;
    public long size;
    public boolean closed;

    public IndicatorSpec(File file, long createdMillis, StorageSettings configuration) {
        this.file = file;
        this.ongoing = new File(file.getPath() + ".ongoing");
        this.createdMillis = createdMillis;
        this.configuration = configuration;
    }

    @Override
    public synchronized int write(byte[] data) {
        if (this.closed) {
            return 2;
        }
        try {
            if (this.output == null) {
                this.output = new FileOutputStream(this.ongoing, true);
            }
            int length = data.length;
            while ((length & ~0x7f) != 0) {
                this.output.write((length & 0x7f) | 0x80);
                length >>>= 7;
                this.size++;
            }
            this.output.write(length);
            this.output.write(data);
            this.size += 1 + data.length;
            return 1;
        } catch (IOException e) {
            return 2;
        }
    }

    @Override
    public synchronized void close() {
        if (this.closed) {
            return;
        }
        this.closed = true;
        if (this.output != null) {
            try {
                this.output.close();
            } catch (IOException ignored) {
            }
            this.ongoing.renameTo(this.file);
        }
    }

    @Override
    public File getFile() {
        return this.file;
    }

    @Override
    public synchronized boolean isCommitted() {
        return this.closed
                || System.currentTimeMillis() >= this.openedMillis + this.configuration.maxFileAgeForWriteMillis
                || this.size >= this.configuration.maxFileSize;
    }
}
