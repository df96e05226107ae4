// io.opentelemetry.sdk.metrics.data.ExponentialHistogramBuckets (an ImmutableXxx of the SDK) under the name the code calls. totalCount = the sum of the counts.
package metricdata;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class BucketCounts implements data.BucketCountsSource {
    public final int scale;
    public final int offset;
    public final java.util.List bucketCounts;
    public final long totalCount;

    public BucketCounts(int scale, int offset, java.util.List bucketCounts, long totalCount) {
        this.scale = scale;
        this.offset = offset;
        this.bucketCounts = bucketCounts;
        this.totalCount = totalCount;
    }

    @Override
    public java.util.List getBucketCounts() {
        return bucketCounts;
    }

    @Override
    public int getOffset() {
        return offset;
    }

    public long getTotalCount() {
        return totalCount;
    }
}
