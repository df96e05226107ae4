// kotlin.collections.EmptyList under the name the code calls (h).
package Q5;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class v_2 {
    public static final List<Object> h = CollectionsKt.emptyList();

    private v_2() {
    }
}
