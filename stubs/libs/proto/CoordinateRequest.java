// Stand-in for disk-buffering's Wire-generated OTLP proto io.opentelemetry.proto.metrics.v1.SummaryDataPoint.ValueAtQuantile (plain data class).
package proto;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class CoordinateRequest extends T2.j {
    public final double quantile;
    public final double value;

    public CoordinateRequest(double quantile, double value, okio.ByteString unknownFields) {
        super(unknownFields);
        this.quantile = quantile;
        this.value = value;
    }
}
