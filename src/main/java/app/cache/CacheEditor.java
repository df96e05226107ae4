/*
 * Contract for the editor DiskCache.newEditor creates and tracks per new cache file.
 */
package app.cache;

import java.io.File;

public interface CacheEditor {
    int write(byte[] data);

    void close();

    File getFile();

    boolean isCommitted();
}
