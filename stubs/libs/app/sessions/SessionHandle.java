// io.opentelemetry.api.trace.Span under the name the code calls: end.
package app.sessions;

import io.opentelemetry.api.trace.Span;

public final class SessionHandle {
    public final Span span;

    public SessionHandle(Span span) {
        this.span = span;
    }

    public void end() {
        span.end();
    }
}
