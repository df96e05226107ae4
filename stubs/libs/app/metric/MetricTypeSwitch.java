// R8's enum-unboxing helper (see enums.MetricTypeSwitch) under the name TaggedHolder calls: valuesOf(n) = {1..n}, ordinalOf(v) = v - 1.
package app.metric;

public final class MetricTypeSwitch {
    private MetricTypeSwitch() {
    }

    public static int[] valuesOf(int count) {
        return enums.MetricTypeSwitch.values(count);
    }

    public static int ordinalOf(int value) {
        return enums.MetricTypeSwitch.ordinal(value);
    }
}
