// Stand-in for disk-buffering's OTLP proto ScopeMetrics under the second name the code calls (the same class as proto.MetricsDataRequest).
package metricrequests;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class MetricsDataRequest extends proto.MetricsDataRequest {

    public MetricsDataRequest(scopes.ScopeMessage scope, java.util.List metrics, String schemaUrl, okio.ByteString unknownFields) {
        super(scope, metrics, schemaUrl, unknownFields);
    }
}
