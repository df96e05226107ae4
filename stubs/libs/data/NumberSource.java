// io.opentelemetry.sdk.metrics.data.LongPointData under the name the code calls.
package data;

@SuppressWarnings("rawtypes")
public interface NumberSource {
    long getStartEpochNanos();
    long getEpochNanos();
    common.InstrumentationScope getAttributes();
    java.util.List getExemplars();
    long getValue();
}
