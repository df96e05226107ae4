// The iterator of kotlin.sequences.GeneratorSequence (built from the sequence) under the name the code calls.
package t7;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class h_2<T> implements Iterator<T> {
    private final Iterator<T> iterator;

    public h_2(Sequence<T> sequence) {
        this.iterator = sequence.iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public T next() {
        return iterator.next();
    }
}
