// Stand-in for disk-buffering's Wire-generated OTLP proto io.opentelemetry.proto.metrics.v1.Sum (plain data class).
package proto;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class HistogramRequest extends T2.j {
    public final java.util.List dataPoints;
    public final AggregationTemporality temporality;
    public final boolean monotonic;

    public HistogramRequest(java.util.List dataPoints, AggregationTemporality temporality, boolean monotonic, okio.ByteString unknownFields) {
        super(unknownFields);
        this.dataPoints = dataPoints;
        this.temporality = temporality;
        this.monotonic = monotonic;
    }
}
