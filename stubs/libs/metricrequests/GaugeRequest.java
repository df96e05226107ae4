// Stand-in for disk-buffering's OTLP proto ResourceMetrics under the second name the code calls (the same class as proto.GaugeRequest).
package metricrequests;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class GaugeRequest extends proto.GaugeRequest {

    public GaugeRequest(resources.ResourceMessage resource, java.util.List scopeMetrics, String schemaUrl, okio.ByteString unknownFields) {
        super(resource, scopeMetrics, schemaUrl, unknownFields);
    }
}
