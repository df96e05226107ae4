// io.opentelemetry.sdk.metrics.data.SummaryData (an ImmutableXxx of the SDK) under the name the code calls.
package metricdata;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class SumData implements data.SumSourceData {
    public final java.util.Collection points;

    public SumData(java.util.Collection points) {
        this.points = points;
    }
}
