// io.opentelemetry.api.trace.Span under the name the merged MultiKindAdapter is written against (only the members it reads).
package app.tracing;

import io.opentelemetry.api.trace.Span;

public class TraceSpan {
    public final Span span;

    public TraceSpan(Span span) {
        this.span = span;
    }

    public static TraceSpan current() {
        return new TraceSpan(Span.current());
    }

    public static TraceSpan fromContext(app.context.ExecutionContext context) {
        return new TraceSpan(Span.fromContext(context.context));
    }

    public SpanContextData getSpanContext() {
        return new SpanContextData(span.getSpanContext());
    }
}
