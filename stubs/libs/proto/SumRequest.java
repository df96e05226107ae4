// Stand-in for disk-buffering's Wire-generated OTLP proto io.opentelemetry.proto.metrics.v1.Summary (plain data class).
package proto;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class SumRequest extends T2.j {
    public final java.util.List dataPoints;

    public SumRequest(java.util.List dataPoints, okio.ByteString unknownFields) {
        super(unknownFields);
        this.dataPoints = dataPoints;
    }
}
