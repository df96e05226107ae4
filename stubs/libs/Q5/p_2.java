// kotlin.collections.CollectionsKt under the name the code calls: j0 = collectionSizeOrDefault.
package Q5;

import java.util.Collection;

public final class p_2 {
    private p_2() {
    }

    public static int j0(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }
}
