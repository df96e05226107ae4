// io.opentelemetry.api.trace.SpanBuilder under the name the code calls: begin = startSpan.
package app.sessions;

import io.opentelemetry.api.trace.SpanBuilder;

public final class SessionEntry {
    public final SpanBuilder builder;

    public SessionEntry(SpanBuilder builder) {
        this.builder = builder;
    }

    public SessionHandle begin() {
        return new SessionHandle(builder.startSpan());
    }
}
