// Stand-in for disk-buffering's Wire-generated OTLP proto io.opentelemetry.proto.metrics.v1.ExponentialHistogramDataPoint (plain data class).
package proto;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ExpHistogramPointRequest extends T2.j {
    public final java.util.List attributes;
    public final long startTimeUnixNano;
    public final long timeUnixNano;
    public final long count;
    public final Double sum;
    public final int scale;
    public final long zeroCount;
    public final BucketCountsRequest positive;
    public final BucketCountsRequest negative;
    public final int flags;
    public final java.util.List exemplars;
    public final Double min;
    public final Double max;
    public final double zeroThreshold;

    public ExpHistogramPointRequest(java.util.List attributes, long startTimeUnixNano, long timeUnixNano, long count, Double sum, int scale, long zeroCount, BucketCountsRequest positive, BucketCountsRequest negative, int flags, java.util.List exemplars, Double min, Double max, double zeroThreshold, okio.ByteString unknownFields) {
        super(unknownFields);
        this.attributes = attributes;
        this.startTimeUnixNano = startTimeUnixNano;
        this.timeUnixNano = timeUnixNano;
        this.count = count;
        this.sum = sum;
        this.scale = scale;
        this.zeroCount = zeroCount;
        this.positive = positive;
        this.negative = negative;
        this.flags = flags;
        this.exemplars = exemplars;
        this.min = min;
        this.max = max;
        this.zeroThreshold = zeroThreshold;
    }
}
