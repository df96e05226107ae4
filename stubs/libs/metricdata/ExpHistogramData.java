// io.opentelemetry.sdk.metrics.data.ExponentialHistogramData (an ImmutableXxx of the SDK) under the name the code calls.
package metricdata;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ExpHistogramData implements data.ExpHistogramSource {
    public final int temporality;
    public final java.util.Collection points;

    public ExpHistogramData(int temporality, java.util.Collection points) {
        this.temporality = temporality;
        this.points = points;
    }
}
