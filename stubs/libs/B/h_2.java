// An R8 outline of a data class's hashCode step under the name the code calls:
// f(h, m, v) = (h + Long.hashCode(v)) * m.
package B;

public final class h_2 {
    private h_2() {
    }

    public static int f(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
