// Stand-in for disk-buffering's Wire-generated OTLP proto io.opentelemetry.proto.metrics.v1.ScopeMetrics (plain data class). scope, metrics, schemaUrl.
package proto;

@SuppressWarnings({"rawtypes", "unchecked"})
public class MetricsDataRequest extends T2.j {
    public final J4.f_2 scope;
    public final java.util.List metrics;
    public final String schemaUrl;

    public MetricsDataRequest(J4.f_2 scope, java.util.List metrics, String schemaUrl, okio.ByteString unknownFields) {
        super(unknownFields);
        this.scope = scope;
        this.metrics = metrics;
        this.schemaUrl = schemaUrl;
    }
}
