// kotlin.ranges.IntProgressionIterator under the name the code calls: j = hasNext, a = nextInt.
package j6;

import java.util.NoSuchElementException;

public class c_2 extends Q5.A_2 {
    private final int step;
    private final int finalElement;
    public boolean j;
    private int next;

    public c_2(int first, int last, int step) {
        this.step = step;
        this.finalElement = last;
        this.j = step > 0 ? first <= last : first >= last;
        this.next = this.j ? first : last;
    }

    @Override
    public boolean hasNext() {
        return j;
    }

    @Override
    public int a() {
        int value = next;
        if (value == finalElement) {
            if (!j) {
                throw new NoSuchElementException();
            }
            j = false;
        } else {
            next += step;
        }
        return value;
    }
}
