// The disk-buffering StorageConfiguration under the name the code calls: a() = builder().
package s4;

import java.io.File;

public final class b_2 {
    public final File rootDir;
    public final long maxFileAgeForWriteMillis;
    public final long minFileAgeForReadMillis;
    public final long maxFileAgeForReadMillis;
    public final int maxFileSize;
    public final int maxFolderSize;
    /** The temporary file provider (or null: a "temp" folder next to the signals' folders). */
    public final Object temporaryFileProvider;

    public b_2(File rootDir, long maxFileAgeForWriteMillis, long minFileAgeForReadMillis, long maxFileAgeForReadMillis,
            int maxFileSize, int maxFolderSize, Object temporaryFileProvider) {
        this.rootDir = rootDir;
        this.maxFileAgeForWriteMillis = maxFileAgeForWriteMillis;
        this.minFileAgeForReadMillis = minFileAgeForReadMillis;
        this.maxFileAgeForReadMillis = maxFileAgeForReadMillis;
        this.maxFileSize = maxFileSize;
        this.maxFolderSize = maxFolderSize;
        this.temporaryFileProvider = temporaryFileProvider;
    }

    public static a a() {
        return new a();
    }
}
