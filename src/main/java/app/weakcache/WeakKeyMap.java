/*
 * Concrete weak-key map. Before deferring to WeakValueMap, lookup, put and iterator each drain the
 * reference queue that the map itself is, removing every enqueued WeakKeyRef from map. The choice
 * about pooling KeyHolders is made once per instance, in the constructor.
 */
package app.weakcache;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public final class WeakKeyMap extends KeyHolderPoolMap {
    public WeakKeyMap() {
        super(isThreadPoolEnabled(), new ConcurrentHashMap());
    }

    // Pooling is used only when loaded by the boot, system or platform loader.
    private static boolean isThreadPoolEnabled() {
        boolean enabled;
        ClassLoader loader = KeyHolder.class.getClassLoader();
        // A null loader means the bootstrap loader.
        if (loader == null) {
            return true;
        }
        try {
            // For example, an application loader that is neither the system loader nor its parent
            // gives false, so each lookup builds a fresh KeyHolder.
            if (loader != ClassLoader.getSystemClassLoader()) {
                ClassLoader parent = ClassLoader.getSystemClassLoader().getParent();
                enabled = loader == parent;
                return enabled;
            }
            enabled = true;
            return enabled;
        } catch (Throwable ignored) {
            return false;
        }
    }

    @Override // app.weakcache.WeakValueMap
    public final Object lookup(Object key) {
        while (true) {
            // poll doesn't block; it returns null once no cleared reference is waiting, which ends
            // the drain.
            Reference reference = poll();
            if (reference == null) {
                return super.lookup(key);
            }
            // Each polled reference is a WeakKeyRef created by put, and its stored hash still
            // finds its entry after the referent is cleared.
            this.map.remove(reference);
        }
    }

    @Override // app.weakcache.WeakValueMap
    public final KeyHolder obtainKeyHolder(Object key) {
        KeyHolder keyHolder;
        if (!this.useThreadPool) {
            keyHolder = new KeyHolder();
        } else {
            keyHolder = (KeyHolder) keyHolderPool.get();
        }
        keyHolder.referent = key;
        keyHolder.hash = System.identityHashCode(key);
        return keyHolder;
    }

    @Override // app.weakcache.WeakValueMap, java.lang.Iterable
    public final Iterator iterator() {
        while (true) {
            Reference reference = poll();
            if (reference == null) {
                return super.iterator();
            }
            this.map.remove(reference);
        }
    }

    @Override // app.weakcache.WeakValueMap
    public final Object put(Object key, Object value) {
        while (true) {
            Reference reference = poll();
            if (reference == null) {
                return super.put(key, value);
            }
            this.map.remove(reference);
        }
    }

    @Override // app.weakcache.WeakValueMap
    public final void releaseKeyHolder(Object holder) {
        KeyHolder keyHolder = (KeyHolder) holder;
        keyHolder.referent = null;
        keyHolder.hash = 0;
    }
}
