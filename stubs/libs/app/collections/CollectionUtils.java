// kotlin.collections.CollectionsKt (removeFirstOrNull) under the name the code calls.
package app.collections;

import java.util.List;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> T removeFirstOrNull(List<T> list) {
        return kotlin.collections.CollectionsKt.removeFirstOrNull(list);
    }
}
