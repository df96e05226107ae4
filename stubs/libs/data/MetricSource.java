// io.opentelemetry.sdk.metrics.data.MetricData under the name the code calls (getScopeInfo = getInstrumentationScopeInfo; getType = the MetricDataType unboxed by R8 to 1..7: long gauge, double gauge, long sum, double sum, summary, histogram, exponential histogram).
package data;

@SuppressWarnings("rawtypes")
public interface MetricSource {
    summaries.SummaryData getResource();
    streams.DataPointStream getScopeInfo();
    String getName();
    String getDescription();
    String getUnit();
    int getType();
    Object getData();
}
