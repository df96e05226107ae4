/*
 * Base weak-key map that also serves as the ReferenceQueue for its WeakKeyRef keys. put stores
 * each value under a new WeakKeyRef. lookup probes with a KeyHolder obtained from the subclass and
 * releases it in a finally block. run can serve as a cleaner loop that blocks on the queue.
 */
package app.weakcache;

import java.lang.ref.ReferenceQueue;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public abstract class WeakValueMap extends ReferenceQueue implements Runnable, Iterable {
    public final ConcurrentHashMap map;

    public WeakValueMap(ConcurrentHashMap map) {
        this.map = map;
    }

    public Object lookup(Object key) {
        // A null key raises a NullPointerException through throw null.
        if (key == null) {
            throw null;
        }
        KeyHolder keyHolder = obtainKeyHolder(key);
        try {
            Object value = this.map.get(keyHolder);
            return value == null ? null : value;
        } finally {
            releaseKeyHolder(keyHolder);
        }
    }

    @Override // java.lang.Iterable
    public Iterator iterator() {
        return new WeakValueIterator(this, this.map.entrySet().iterator());
    }

    public Object put(Object key, Object value) {
        if (key == null) {
            throw null;
        }
        WeakKeyRef weakKeyRef = new WeakKeyRef(key, this);
        // Returns the value previously held for the same referent, or null if there was none.
        return this.map.put(weakKeyRef, value);
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            // Each remove() blocks until a cleared key is enqueued. An interrupt while waiting
            // throws and ends the loop, and Thread.interrupted() also clears a pending interrupt
            // flag and stops the loop.
            while (!Thread.interrupted()) {
                this.map.remove(remove());
            }
        } catch (InterruptedException ignored) {
        }
    }

    @Override
    public final String toString() {
        return this.map.toString();
    }

    public abstract KeyHolder obtainKeyHolder(Object key);

    public abstract void releaseKeyHolder(Object holder);
}
