// Stand-in for disk-buffering's Wire-generated OTLP proto io.opentelemetry.proto.logs.v1.ResourceLogs (the groups of SpanCollector variant 1; plain data class).
package metricgroups;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ResourceMetricGroup extends T2.j {
    public final resources.ResourceMessage resource;
    public final java.util.List scopes;
    public final String schemaUrl;

    public ResourceMetricGroup(resources.ResourceMessage resource, java.util.List scopes, String schemaUrl, okio.ByteString unknownFields) {
        super(unknownFields);
        this.resource = resource;
        this.scopes = scopes;
        this.schemaUrl = schemaUrl;
    }
}
