// Stand-in for disk-buffering's Wire-generated OTLP proto io.opentelemetry.proto.metrics.v1.HistogramDataPoint (plain data class).
package proto;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class NumberPointRequest extends T2.j {
    public final java.util.List attributes;
    public final long startTimeUnixNano;
    public final long timeUnixNano;
    public final long count;
    public final Double sum;
    public final java.util.List bucketCounts;
    public final java.util.List explicitBounds;
    public final java.util.List exemplars;
    public final int flags;
    public final Double min;
    public final Double max;

    public NumberPointRequest(java.util.List attributes, long startTimeUnixNano, long timeUnixNano, long count, Double sum, java.util.List bucketCounts, java.util.List explicitBounds, java.util.List exemplars, int flags, Double min, Double max, okio.ByteString unknownFields) {
        super(unknownFields);
        this.attributes = attributes;
        this.startTimeUnixNano = startTimeUnixNano;
        this.timeUnixNano = timeUnixNano;
        this.count = count;
        this.sum = sum;
        this.bucketCounts = bucketCounts;
        this.explicitBounds = explicitBounds;
        this.exemplars = exemplars;
        this.flags = flags;
        this.min = min;
        this.max = max;
    }
}
