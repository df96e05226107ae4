// io.opentelemetry.sdk.metrics.data.MetricData (ImmutableMetricData) under the name the merged MultiKindAdapter is written against (only the members it reads).
package app.aggregate;

public final class MetricEnvelope implements app.metrics.MetricSource {
    public final app.resource.SummaryData resource;
    public final app.scope.DataPointStream scope;
    public final String name;
    public final String description;
    public final String unit;
    public final int type;
    public final PointList data;

    public MetricEnvelope(app.resource.SummaryData resource, app.scope.DataPointStream scope, String name,
            String description, String unit, int type, PointList data) {
        this.resource = resource;
        this.scope = scope;
        this.name = name;
        this.description = description;
        this.unit = unit;
        this.type = type;
        this.data = data;
    }
}
