// kotlin.collections.EmptyMap under the name the code calls (h).
package Q5;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class w_2 {
    public static final Map<Object, Object> h = MapsKt.emptyMap();

    private w_2() {
    }
}
