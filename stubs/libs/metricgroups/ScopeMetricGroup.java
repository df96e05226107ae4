// Stand-in for disk-buffering's Wire-generated OTLP proto io.opentelemetry.proto.logs.v1.ScopeLogs (the groups of SpanCollector variant 1; plain data class).
package metricgroups;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ScopeMetricGroup extends T2.j {
    public final scopes.ScopeMessage scope;
    public final java.util.List items;
    public final String schemaUrl;

    public ScopeMetricGroup(scopes.ScopeMessage scope, java.util.List items, String schemaUrl, okio.ByteString unknownFields) {
        super(unknownFields);
        this.scope = scope;
        this.items = items;
        this.schemaUrl = schemaUrl;
    }
}
