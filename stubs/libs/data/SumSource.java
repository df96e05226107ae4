// io.opentelemetry.sdk.metrics.data.GaugeData under the name the code calls (its one implementation is in metricdata).
package data;

@SuppressWarnings("rawtypes")
public interface SumSource {
}
