// io.opentelemetry.sdk.metrics.data.ExponentialHistogramPointData under the name the code calls.
package data;

@SuppressWarnings("rawtypes")
public interface ExpHistogramPointSource {
    long getStartEpochNanos();
    long getEpochNanos();
    common.InstrumentationScope getAttributes();
    java.util.List getExemplars();
    BucketCountsSource getPositiveBuckets();
    BucketCountsSource getNegativeBuckets();
    int getScale();
    long getZeroCount();
    long getCount();
    double getSum();
    boolean hasMin();
    double getMin();
    boolean hasMax();
    double getMax();
}
