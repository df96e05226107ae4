// io.opentelemetry.api.trace.SpanKind under the name the code calls (same constants, same order).
package tracing;

public enum Kind {
    INTERNAL,
    SERVER,
    CLIENT,
    PRODUCER,
    CONSUMER
}
