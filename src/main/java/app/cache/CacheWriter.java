/*
 * Closeable step processor; FileCopyWriter implements it, returning status 1, 2 or 3.
 */
package app.cache;

import java.io.Closeable;

public interface CacheWriter extends Closeable {
    int process(kotlin.jvm.functions.Function1 callback);
}
