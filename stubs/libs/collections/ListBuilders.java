// kotlin.collections.ArraysKt.asList (listOf(vararg)) under the name the code calls.
package collections;

import java.util.List;

public final class ListBuilders {
    private ListBuilders() {
    }

    public static <T> List<T> fromArray(T[] elements) {
        return kotlin.collections.ArraysKt.asList(elements);
    }
}
