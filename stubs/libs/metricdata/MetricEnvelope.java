// io.opentelemetry.sdk.metrics.data.MetricData (ImmutableMetricData.create*; type 1..7 as in data.MetricSource) under the name the code calls.
package metricdata;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class MetricEnvelope implements data.MetricSource {
    public final summaries.SummaryData resource;
    public final streams.DataPointStream scopeInfo;
    public final String name;
    public final String description;
    public final String unit;
    public final int type;
    public final Object data;

    public MetricEnvelope(summaries.SummaryData resource, streams.DataPointStream scopeInfo, String name, String description, String unit, int type, Object data) {
        this.resource = resource;
        this.scopeInfo = scopeInfo;
        this.name = name;
        this.description = description;
        this.unit = unit;
        this.type = type;
        this.data = data;
    }

    @Override
    public summaries.SummaryData getResource() {
        return resource;
    }

    @Override
    public streams.DataPointStream getScopeInfo() {
        return scopeInfo;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getUnit() {
        return unit;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public Object getData() {
        return data;
    }
}
