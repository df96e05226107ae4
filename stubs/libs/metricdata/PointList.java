// io.opentelemetry.sdk.metrics.data.GaugeData (an ImmutableXxx of the SDK) under the name the code calls.
package metricdata;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class PointList implements data.SumSource {
    public final java.util.Collection points;

    public PointList(java.util.Collection points) {
        this.points = points;
    }
}
