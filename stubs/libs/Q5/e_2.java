// kotlin.collections.AbstractCollection under the name the code calls.
package Q5;

public abstract class e_2<E> extends kotlin.collections.AbstractCollection<E> {
}
