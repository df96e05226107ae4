// kotlin-reflect's DeserializedAnnotations(storageManager, compute) under the name the code calls: the list is
// computed once, on first use.
package g7;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class a implements u6.h_2 {
    private final Function0<?> compute;
    private List<?> annotations;

    public a(h7.m_2 storageManager, Function0<?> compute) {
        this.compute = compute;
    }

    private synchronized List<?> annotations() {
        if (annotations == null) {
            Object computed = compute.invoke();
            annotations = computed == null ? Collections.emptyList() : (List<?>) computed;
        }
        return annotations;
    }

    @Override
    public boolean isEmpty() {
        return annotations().isEmpty();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Iterator<Object> iterator() {
        return (Iterator<Object>) annotations().iterator();
    }
}
