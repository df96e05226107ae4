// Stand-in for disk-buffering's Wire-generated OTLP proto io.opentelemetry.proto.metrics.v1.Metric (plain data class). one of gauge, sum, histogram, exponentialHistogram, summary is set.
package proto;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class MetricRequest extends T2.j {
    public final String name;
    public final String description;
    public final String unit;
    public final java.util.List metadata;
    public final MetricsScopeRequest gauge;
    public final HistogramRequest sum;
    public final GaugeDataRequest histogram;
    public final ExpHistogramRequest exponentialHistogram;
    public final SumRequest summary;

    public MetricRequest(String name, String description, String unit, java.util.List metadata, MetricsScopeRequest gauge, HistogramRequest sum, GaugeDataRequest histogram, ExpHistogramRequest exponentialHistogram, SumRequest summary, okio.ByteString unknownFields) {
        super(unknownFields);
        this.name = name;
        this.description = description;
        this.unit = unit;
        this.metadata = metadata;
        this.gauge = gauge;
        this.sum = sum;
        this.histogram = histogram;
        this.exponentialHistogram = exponentialHistogram;
        this.summary = summary;
    }
}
