// kotlin.collections.EmptyList under the name the merged MultiKindAdapter is written against (only the members it reads).
package app.collections;

import java.util.List;

public final class EmptyItems {
    public static final List<Object> INSTANCE = kotlin.collections.CollectionsKt.emptyList();

    private EmptyItems() {
    }
}
