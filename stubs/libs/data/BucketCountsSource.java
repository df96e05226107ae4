// io.opentelemetry.sdk.metrics.data.ExponentialHistogramBuckets under the name the code calls.
package data;

@SuppressWarnings("rawtypes")
public interface BucketCountsSource {
    java.util.List getBucketCounts();
    int getOffset();
}
