// io.opentelemetry.api.trace.PropagatedSpan (Span.wrap) under the name the merged MultiKindAdapter is written against (only the members it reads).
package app.tracing;

import io.opentelemetry.api.trace.Span;
import io.opentelemetry.api.trace.SpanContext;

public final class ContextSpan extends TraceSpan {
    public static final ContextSpan INVALID = new ContextSpan(new SpanContextData(SpanContext.getInvalid()));

    public ContextSpan(SpanContextData context) {
        super(Span.wrap(context.context));
    }
}
