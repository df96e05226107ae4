// kotlin.io.FileTreeWalk (File.walk(direction); TOP_DOWN when none is given) under the name the code calls.
package b6;

import java.io.File;

import kotlin.io.FileTreeWalk;
import kotlin.io.FilesKt;

public final class i_2 {
    public final FileTreeWalk walk;

    public i_2(File start) {
        this(start, j.TOP_DOWN);
    }

    public i_2(File start, j direction) {
        this.walk = FilesKt.walk(start, direction.direction);
    }
}
