// kotlin-reflect's Annotations.Companion under the name the code calls: a = create(list).
package u6;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class g_2 {
    private g_2() {
    }

    public static h_2 a(List<?> annotations) {
        List<Object> copy = new ArrayList<>(annotations);
        return new h_2() {
            @Override
            public boolean isEmpty() {
                return copy.isEmpty();
            }

            @Override
            public Iterator<Object> iterator() {
                return copy.iterator();
            }

            @Override
            public String toString() {
                return copy.toString();
            }
        };
    }
}
