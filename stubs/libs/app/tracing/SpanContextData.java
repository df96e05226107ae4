// io.opentelemetry.api.trace.SpanContext under the name the merged MultiKindAdapter is written against (only the members it reads).
package app.tracing;

import io.opentelemetry.api.trace.SpanContext;

public final class SpanContextData {
    public final SpanContext context;

    public SpanContextData(SpanContext context) {
        this.context = context;
    }
}
