/*
 * Supplies WeakValueMap with probe KeyHolders, either one reused per thread or a new one per call
 * depending on useThreadPool, and clears each holder after its lookup.
 */
package app.weakcache;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public abstract class KeyHolderPoolMap extends WeakValueMap {
    public static final ThreadLocal keyHolderPool;
    public final boolean useThreadPool;

    static {
        keyHolderPool = ThreadLocal.withInitial(KeyHolder::new);
        new AtomicLong();
    }

    public KeyHolderPoolMap(boolean useThreadPool, ConcurrentHashMap map) {
        super(map);
        this.useThreadPool = useThreadPool;
    }

    @Override
    public KeyHolder obtainKeyHolder(Object key) {
        KeyHolder keyHolder;
        if (this.useThreadPool) {
            keyHolder = (KeyHolder) keyHolderPool.get();
        } else {
            keyHolder = new KeyHolder();
        }
        keyHolder.referent = key;
        // The identity hash matches WeakKeyRef.hash, so a probe lands in the same bucket as the
        // stored key for the same object.
        keyHolder.hash = System.identityHashCode(key);
        return keyHolder;
    }

    @Override
    public void releaseKeyHolder(Object holder) {
        KeyHolder keyHolder = (KeyHolder) holder;
        // Clearing the referent stops a pooled holder from keeping the last looked-up key strongly
        // reachable.
        keyHolder.referent = null;
        keyHolder.hash = 0;
    }
}
