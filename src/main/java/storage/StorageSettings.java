package storage;

import java.io.File;

/**
 * Limits of the telemetry disk cache: how long a file is written to and kept, and how big a file
 * and the whole folder may grow.
 */
public final class StorageSettings extends app.storage.CacheConfiguration {
    public final File rootDir;
    public final long maxFileAgeForWriteMillis;
    public final long minFileAgeForReadMillis;
    public final long maxFileAgeMillis;
    public final int maxFileSize;
    public final int maxFolderSize;
    public final TargetFileProvider targetProvider;

    public StorageSettings(File rootDir, long maxFileAgeForWriteMillis, long minFileAgeForReadMillis, long maxFileAgeMillis, int maxFileSize, int maxFolderSize, TargetFileProvider targetProvider) {
        this.rootDir = rootDir;
        this.maxFileAgeForWriteMillis = maxFileAgeForWriteMillis;
        this.minFileAgeForReadMillis = minFileAgeForReadMillis;
        this.maxFileAgeMillis = maxFileAgeMillis;
        this.maxFileSize = maxFileSize;
        this.maxFolderSize = maxFolderSize;
        this.targetProvider = targetProvider;
    }
}
