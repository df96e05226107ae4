/*
 * Entry that reports a strongly held key, while reading and writing its value through the wrapped
 * backing map entry.
 */
package app.weakcache;

import java.util.Map;

public final class KeyValueEntry implements Map.Entry {
    public final Map.Entry delegateEntry;
    public final Object key;

    public KeyValueEntry(Object key, Map.Entry delegateEntry) {
        this.key = key;
        this.delegateEntry = delegateEntry;
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        return this.delegateEntry.getValue();
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object value) {
        if (value != null) {
            return this.delegateEntry.setValue(value);
        }
        // throw null raises a NullPointerException, so a null value never reaches the delegate.
        throw null;
    }
}
