/*
 * Weak reference used as a key and queued on its WeakValueMap when cleared. The identity hash is
 * cached at construction, so hashCode stays the same after the referent is gone.
 */
package app.weakcache;

import java.lang.ref.WeakReference;

public final class WeakKeyRef extends WeakReference {
    public final int hash;

    public WeakKeyRef(Object referent, WeakValueMap map) {
        super(referent, map);
        this.hash = System.identityHashCode(referent);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof WeakKeyRef)) {
            // Handing other comparisons to the other object lets a KeyHolder compare by identity
            // in either direction.
            return other.equals(this);
        }
        return ((WeakKeyRef) other).get() == get();
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final String toString() {
        return String.valueOf(get());
    }
}
