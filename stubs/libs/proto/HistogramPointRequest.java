// Stand-in for disk-buffering's Wire-generated OTLP proto io.opentelemetry.proto.metrics.v1.SummaryDataPoint (plain data class).
package proto;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class HistogramPointRequest extends T2.j {
    public final java.util.List attributes;
    public final long startTimeUnixNano;
    public final long timeUnixNano;
    public final long count;
    public final double sum;
    public final java.util.List quantileValues;
    public final int flags;

    public HistogramPointRequest(java.util.List attributes, long startTimeUnixNano, long timeUnixNano, long count, double sum, java.util.List quantileValues, int flags, okio.ByteString unknownFields) {
        super(unknownFields);
        this.attributes = attributes;
        this.startTimeUnixNano = startTimeUnixNano;
        this.timeUnixNano = timeUnixNano;
        this.count = count;
        this.sum = sum;
        this.quantileValues = quantileValues;
        this.flags = flags;
    }
}
