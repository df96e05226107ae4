// Stand-in for disk-buffering's Wire-generated OTLP proto io.opentelemetry.proto.metrics.v1.Histogram (plain data class).
package proto;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class GaugeDataRequest extends T2.j {
    public final java.util.List dataPoints;
    public final AggregationTemporality temporality;

    public GaugeDataRequest(java.util.List dataPoints, AggregationTemporality temporality, okio.ByteString unknownFields) {
        super(unknownFields);
        this.dataPoints = dataPoints;
        this.temporality = temporality;
    }
}
