package storage;

import java.io.File;

/**
 * Names the temporary file a cache file is copied to before it is read.
 */
public interface TargetFileProvider {
    File fileFor(String name);
}
