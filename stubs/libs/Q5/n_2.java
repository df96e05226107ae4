// kotlin.collections.CollectionsKt under the name the code calls: W0 = toList,
// y0 = removeFirstOrNull.
package Q5;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class n_2 {
    private n_2() {
    }

    public static <T> List<T> W0(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static <T> T y0(List<T> list) {
        return CollectionsKt.removeFirstOrNull(list);
    }

    // u0 = dropLast(1), J0 / H0 = plus, z0 = getOrNull, F0 = lastOrNull, N0 = single (UsbMassStorageConnection).
    public static <T> List<T> u0(List<? extends T> list) {
        return CollectionsKt.dropLast(list, 1);
    }

    public static <T> java.util.ArrayList<T> J0(java.util.Collection<? extends T> collection, Iterable<? extends T> elements) {
        java.util.ArrayList<T> result = new java.util.ArrayList<>(collection);
        for (T element : elements) {
            result.add(element);
        }
        return result;
    }

    public static <T> java.util.ArrayList<T> H0(Iterable<? extends T> iterable, Iterable<? extends T> elements) {
        java.util.ArrayList<T> result = new java.util.ArrayList<>();
        for (T element : iterable) {
            result.add(element);
        }
        for (T element : elements) {
            result.add(element);
        }
        return result;
    }

    public static <T> T z0(int index, List<? extends T> list) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static <T> T F0(List<? extends T> list) {
        return CollectionsKt.lastOrNull(list);
    }

    public static <T> T N0(List<? extends T> list) {
        return CollectionsKt.single(list);
    }
}
