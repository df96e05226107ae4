// Stand-in for disk-buffering's Wire-generated OTLP proto io.opentelemetry.proto.metrics.v1.MetricsData (plain data class). entries = resource_metrics.
package proto;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class MetricsBatchRequest extends messages.RequestContext {
    public final java.util.List entries;

    public MetricsBatchRequest(java.util.List entries, okio.ByteString unknownFields) {
        super(unknownFields);
        this.entries = entries;
    }
}
