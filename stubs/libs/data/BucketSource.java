// io.opentelemetry.sdk.metrics.data.DoublePointData under the name the code calls.
package data;

@SuppressWarnings("rawtypes")
public interface BucketSource {
    long getStartEpochNanos();
    long getEpochNanos();
    common.InstrumentationScope getAttributes();
    java.util.List getExemplars();
    double getValue();
}
