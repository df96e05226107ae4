// Stand-in for disk-buffering's Wire-generated OTLP proto enum io.opentelemetry.proto.trace.v1.Span.SpanKind.
package spans;

public enum SpanKindValue {
    SPAN_KIND_UNSPECIFIED,
    SPAN_KIND_INTERNAL,
    SPAN_KIND_SERVER,
    SPAN_KIND_CLIENT,
    SPAN_KIND_PRODUCER,
    SPAN_KIND_CONSUMER
}
