// kotlin.collections.CollectionsKt.listOf(element) under the name the code calls.
package listutil;

import java.util.List;

public final class SingleLists {
    private SingleLists() {
    }

    public static <T> List<T> of(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }
}
