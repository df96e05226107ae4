// io.opentelemetry.sdk.metrics.data.ValueAtQuantile (an ImmutableXxx of the SDK) under the name the code calls.
package metricdata;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class Coordinate {
    public final double quantile;
    public final double value;

    public Coordinate(double quantile, double value) {
        this.quantile = quantile;
        this.value = value;
    }
}
