/*
 * Iterates over the backing map's entries, skipping those whose WeakKeyRef was cleared, and yields
 * KeyValueEntry objects. advance looks one entry ahead and keeps that key's referent in nextValue,
 * holding it strongly until next hands it out.
 */
package app.weakcache;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

public final class WeakValueIterator implements Iterator {
    public final Iterator delegate;
    public Map.Entry currentEntry;
    public Object nextValue;

    public WeakValueIterator(WeakValueMap map, Iterator delegate) {
        this.delegate = delegate;
        // Looking ahead here lets hasNext answer before the first call to next.
        advance();
    }

    // Moves to the next entry whose key is still reachable.
    public final void advance() {
        do {
            Iterator iterator = this.delegate;
            if (!iterator.hasNext()) {
                this.currentEntry = null;
                this.nextValue = null;
                return;
            } else {
                Map.Entry next = (Map.Entry) iterator.next();
                this.currentEntry = next;
                this.nextValue = ((WeakKeyRef) next.getKey()).get();
            }
        } while (this.nextValue == null);
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.nextValue != null;
    }

    @Override // java.util.Iterator
    public final Object next() {
        Object value = this.nextValue;
        if (value == null) {
            throw new NoSuchElementException();
        }
        try {
            return new KeyValueEntry(value, this.currentEntry);
        } finally {
            // The entry is built from the current fields before advance overwrites them.
            advance();
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
