// io.opentelemetry.sdk.metrics.data.MetricData under the name the merged MultiKindAdapter is written against (only the members it reads).
package app.metrics;

public interface MetricSource {
}
