// io.opentelemetry.sdk.metrics.data.SummaryPointData (an ImmutableXxx of the SDK) under the name the code calls.
package metricdata;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class HistogramPoint {
    public final long startEpochNanos;
    public final long epochNanos;
    public final common.InstrumentationScope attributes;
    public final java.util.List exemplars;
    public final long count;
    public final double sum;
    public final java.util.List values;

    public HistogramPoint(long startEpochNanos, long epochNanos, common.InstrumentationScope attributes, java.util.List exemplars, long count, double sum, java.util.List values) {
        this.startEpochNanos = startEpochNanos;
        this.epochNanos = epochNanos;
        this.attributes = attributes;
        this.exemplars = exemplars;
        this.count = count;
        this.sum = sum;
        this.values = values;
    }
}
