// The message builder of RecyclerView's index checks (prefix followed by the size) under the name
// the code calls.
package strings;

public final class Messages {
    private Messages() {
    }

    public static String withSize(int size, String prefix) {
        return prefix + size;
    }
}
