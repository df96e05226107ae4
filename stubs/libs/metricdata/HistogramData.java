// io.opentelemetry.sdk.metrics.data.SumData (an ImmutableXxx of the SDK) under the name the code calls.
package metricdata;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class HistogramData implements data.HistogramSource {
    public final java.util.Collection points;
    public final boolean monotonic;
    public final int temporality;

    public HistogramData(java.util.Collection points, boolean monotonic, int temporality) {
        this.points = points;
        this.monotonic = monotonic;
        this.temporality = temporality;
    }
}
