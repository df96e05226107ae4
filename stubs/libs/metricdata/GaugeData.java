// io.opentelemetry.sdk.metrics.data.HistogramData (an ImmutableXxx of the SDK) under the name the code calls. temporality unboxed by R8 (1 = delta, 2 = cumulative).
package metricdata;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class GaugeData implements data.GaugeSource {
    public final int temporality;
    public final java.util.Collection points;

    public GaugeData(int temporality, java.util.Collection points) {
        this.temporality = temporality;
        this.points = points;
    }
}
