// The mutable list that Wire-generated builders fill (com.squareup.wire.internal.MutableOnWriteList
// role) under the name the code calls; here a plain ArrayList.
package U2;

import java.util.ArrayList;

public class b_2<E> extends ArrayList<E> {
    public b_2() {
    }
}
