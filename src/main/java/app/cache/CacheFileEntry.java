package app.cache;

import storage.StorageSettings;

import java.io.File;

/** The raw writable cache file ({@link IndicatorSpec}) under the name EventHandler kind 16 uses. */
public final class CacheFileEntry extends IndicatorSpec {
    public CacheFileEntry(File file, long createdMillis, app.storage.CacheConfiguration configuration) {
        super(file, createdMillis, (StorageSettings) configuration);
    }
}
