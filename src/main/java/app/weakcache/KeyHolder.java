/*
 * Mutable probe key that matches another KeyHolder or a WeakKeyRef by the identity of the
 * referent, using whatever hash was stored in it when it was filled.
 */
package app.weakcache;

public final class KeyHolder {
    public Object referent;
    public int hash;

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof KeyHolder)) {
            return ((WeakKeyRef) other).get() == this.referent;
        }
        return ((KeyHolder) other).referent == this.referent;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
