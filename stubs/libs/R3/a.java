// Stand-in for opentelemetry-android's directory helpers under the name the code calls:
// a(utils, dir) makes sure the directory exists, b(dir) deletes the files left in it.
package R3;

import java.io.File;

public class a {
    public static void a(a utils, File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public static void b(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            file.delete();
        }
    }
}
