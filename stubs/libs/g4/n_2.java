// The string-concatenation helper that the shrinker left under the name the code calls:
// c(value, prefix) = prefix + value.
package g4;

public final class n_2 {
    private n_2() {
    }

    public static String c(int value, String prefix) {
        return prefix + value;
    }
}
