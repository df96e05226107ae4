// The iterator of kotlin.io.FileTreeWalk (made from the walk) under the name the code calls.
package b6;

import java.io.File;
import java.util.Iterator;

public final class g_2 extends Q5.a<File> {
    private final Iterator<File> files;

    public g_2(i_2 walk) {
        this.files = walk.walk.iterator();
    }

    @Override
    public boolean hasNext() {
        return files.hasNext();
    }

    @Override
    public File next() {
        return files.next();
    }
}
