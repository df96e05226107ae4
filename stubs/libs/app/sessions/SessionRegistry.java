// io.opentelemetry.api.trace.Tracer under the name the code calls: get = spanBuilder.
package app.sessions;

import io.opentelemetry.api.trace.Tracer;

public final class SessionRegistry {
    public final Tracer tracer;

    public SessionRegistry(Tracer tracer) {
        this.tracer = tracer;
    }

    public SessionEntry get(String spanName) {
        return new SessionEntry(tracer.spanBuilder(spanName));
    }
}
