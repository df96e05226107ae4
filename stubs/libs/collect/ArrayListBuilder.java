// The mutable list that Wire-generated builders fill (U2.b_2) under a third name the code calls.
package collect;

public class ArrayListBuilder<E> extends U2.b_2<E> {
    public ArrayListBuilder() {
    }
}
