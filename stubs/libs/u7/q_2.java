// kotlin.text.StringsKt (contains) under the name the code calls; Q0 = split, W0 = trim.
package u7;

public final class q_2 {
    private q_2() {
    }

    /** StringsKt.contains(receiver, other, ignoreCase = false). */
    public static boolean x0(CharSequence receiver, CharSequence other) {
        return kotlin.text.StringsKt.contains(receiver, other, false);
    }

    /** StringsKt.split(receiver, delimiters, ignoreCase = false, limit = 0) (the code's mask 6 keeps those defaults). */
    public static java.util.List<String> Q0(CharSequence receiver, String[] delimiters, int defaultsMask) {
        return kotlin.text.StringsKt.split(receiver, delimiters, false, 0);
    }

    /** StringsKt.trim(receiver) as a String. */
    public static String W0(CharSequence receiver) {
        return kotlin.text.StringsKt.trim(receiver).toString();
    }
}
