// kotlin-reflect's utils.CollectionsKt under the name the code calls: a = addIfNotNull.
package r7;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.utils.CollectionsKt;

public final class l_2 {
    private l_2() {
    }

    public static <T> void a(Collection<T> collection, T element) {
        CollectionsKt.addIfNotNull(collection, element);
    }
}
