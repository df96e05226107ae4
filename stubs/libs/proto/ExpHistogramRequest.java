// Stand-in for disk-buffering's Wire-generated OTLP proto io.opentelemetry.proto.metrics.v1.ExponentialHistogram (plain data class).
package proto;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ExpHistogramRequest extends T2.j {
    public final java.util.List dataPoints;
    public final AggregationTemporality temporality;

    public ExpHistogramRequest(java.util.List dataPoints, AggregationTemporality temporality, okio.ByteString unknownFields) {
        super(unknownFields);
        this.dataPoints = dataPoints;
        this.temporality = temporality;
    }
}
