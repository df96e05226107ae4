package app.cache;

import java.io.Closeable;

/**
 * Closeable source whose process call returns an int status for the given callback.
 */
public interface CacheWriter extends Closeable {
    int process(e6.b_2 callback);
}
