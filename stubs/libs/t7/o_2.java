// kotlin.sequences.TransformingSequence under the name the code reads: a = the source sequence, b = the transform.
package t7;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class o_2 implements Sequence<Object> {
    public final Sequence<?> a;
    public final e6.b_2 b;

    public o_2(Sequence<?> sequence, e6.b_2 transformer) {
        this.a = sequence;
        this.b = transformer;
    }

    @Override
    public Iterator<Object> iterator() {
        Iterator<?> source = a.iterator();
        return new Iterator<Object>() {
            @Override
            public boolean hasNext() {
                return source.hasNext();
            }

            @Override
            public Object next() {
                return b.n(source.next());
            }
        };
    }
}
