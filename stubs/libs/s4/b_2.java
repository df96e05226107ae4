// The disk-buffering StorageConfiguration under the name the code calls: a() = builder().
package s4;

import java.io.File;

public final class b_2 {
    public final File rootDir;

    public b_2(File rootDir) {
        this.rootDir = rootDir;
    }

    public static a a() {
        return new a();
    }
}
