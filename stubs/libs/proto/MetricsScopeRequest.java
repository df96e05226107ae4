// Stand-in for disk-buffering's Wire-generated OTLP proto io.opentelemetry.proto.metrics.v1.Gauge (plain data class).
package proto;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class MetricsScopeRequest extends T2.j {
    public final java.util.List dataPoints;

    public MetricsScopeRequest(java.util.List dataPoints, okio.ByteString unknownFields) {
        super(unknownFields);
        this.dataPoints = dataPoints;
    }
}
