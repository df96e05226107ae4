// The mutable list that Wire-generated builders fill (U2.b_2) under the second name the code calls.
package collections;

public class ArrayListBuilder<E> extends U2.b_2<E> {
    public ArrayListBuilder() {
    }
}
