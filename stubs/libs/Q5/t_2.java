// kotlin.collections.CollectionsKt under the name the code calls: l0 = addAll(collection, elements).
package Q5;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

public final class t_2 {
    private t_2() {
    }

    @SuppressWarnings("unchecked")
    public static boolean l0(Collection<?> collection, Iterable<?> elements) {
        return CollectionsKt.addAll((Collection<Object>) collection, (Iterable<Object>) elements);
    }
}
