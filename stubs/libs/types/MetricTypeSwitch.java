// R8's enum-unboxing helper under a second name the code calls (as enums.MetricTypeSwitch): an
// unboxed constant is its ordinal + 1; ordinalOf(v) = v - 1.
package types;

public final class MetricTypeSwitch {
    private MetricTypeSwitch() {
    }

    public static int ordinalOf(int value) {
        return value - 1;
    }
}
