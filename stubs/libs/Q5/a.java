// kotlin.collections.AbstractIterator (a read-only Iterator) under the name the code types iterators with.
package Q5;

import java.util.Iterator;

public abstract class a<T> implements Iterator<T> {
    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
