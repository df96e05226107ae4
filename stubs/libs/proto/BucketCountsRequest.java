// Stand-in for disk-buffering's Wire-generated OTLP proto io.opentelemetry.proto.metrics.v1.ExponentialHistogramDataPoint.Buckets (plain data class).
package proto;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class BucketCountsRequest extends T2.j {
    public final int offset;
    public final java.util.List bucketCounts;

    public BucketCountsRequest(int offset, java.util.List bucketCounts, okio.ByteString unknownFields) {
        super(unknownFields);
        this.offset = offset;
        this.bucketCounts = bucketCounts;
    }
}
