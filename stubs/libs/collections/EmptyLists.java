// kotlin.collections.EmptyList under the name the code calls.
package collections;

import java.util.List;

public final class EmptyLists {
    @SuppressWarnings("rawtypes")
    public static final List EMPTY = kotlin.collections.CollectionsKt.emptyList();

    private EmptyLists() {
    }
}
