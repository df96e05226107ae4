// R8's enum-unboxing helper under the name the code calls: an unboxed enum constant is its ordinal
// + 1; values(n) = {1..n}, ordinal(v) = v - 1.
package enums;

public final class MetricTypeSwitch {
    private MetricTypeSwitch() {
    }

    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    public static int ordinal(int value) {
        return value - 1;
    }
}
