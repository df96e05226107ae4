// io.opentelemetry.sdk.metrics.data.ExemplarData under the name the code calls (value boxed: a Long or a Double).
package metricdata;

@SuppressWarnings("rawtypes")
public interface ExemplarData {
    long getEpochNanos();
    common.InstrumentationScope getFilteredAttributes();
    String getTraceId();
    String getSpanId();
    Number getValue();
}
