// kotlin.collections.CollectionsKt's plus under the name the code calls (J0 / H0), as an ArrayList.
package Q5;

public final class n_2 {
    private n_2() {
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
}
