// kotlin.collections.IntIterator under the name the code calls: a = nextInt.
package Q5;

public abstract class A_2 extends kotlin.collections.IntIterator {
    public abstract int a();

    @Override
    public int nextInt() {
        return a();
    }
}
