// kotlin.collections.EmptySet under the name the code calls (h).
package Q5;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class x_2 {
    public static final Set<Object> h = SetsKt.emptySet();

    private x_2() {
    }
}
