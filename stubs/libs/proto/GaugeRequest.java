// Stand-in for disk-buffering's Wire-generated OTLP proto io.opentelemetry.proto.metrics.v1.ResourceMetrics (plain data class). resource, scopeMetrics, schemaUrl.
package proto;

@SuppressWarnings({"rawtypes", "unchecked"})
public class GaugeRequest extends T2.j {
    public final M4.b_2 resource;
    public final java.util.List scopeMetrics;
    public final String schemaUrl;

    public GaugeRequest(M4.b_2 resource, java.util.List scopeMetrics, String schemaUrl, okio.ByteString unknownFields) {
        super(unknownFields);
        this.resource = resource;
        this.scopeMetrics = scopeMetrics;
        this.schemaUrl = schemaUrl;
    }
}
