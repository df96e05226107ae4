// Stand-in for disk-buffering's Wire-generated OTLP proto io.opentelemetry.proto.metrics.v1.NumberDataPoint (plain data class). asDouble / asInt: the value (one of them set).
package proto;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class MetricFieldRequest extends T2.j {
    public final java.util.List attributes;
    public final long startTimeUnixNano;
    public final long timeUnixNano;
    public final Double asDouble;
    public final Long asInt;
    public final java.util.List exemplars;
    public final int flags;

    public MetricFieldRequest(java.util.List attributes, long startTimeUnixNano, long timeUnixNano, Double asDouble, Long asInt, java.util.List exemplars, int flags, okio.ByteString unknownFields) {
        super(unknownFields);
        this.attributes = attributes;
        this.startTimeUnixNano = startTimeUnixNano;
        this.timeUnixNano = timeUnixNano;
        this.asDouble = asDouble;
        this.asInt = asInt;
        this.exemplars = exemplars;
        this.flags = flags;
    }
}
