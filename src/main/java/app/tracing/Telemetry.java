package app.tracing;

import app.cache.TelemetryService;
import app.sessions.SessionRegistry;
import io.opentelemetry.api.trace.Tracer;

/** The telemetry service as ElviLioSession reads it: its app tracer as a session registry. */
public final class Telemetry {
    public final TelemetryService service;
    public final SessionRegistry tracer;

    public Telemetry(TelemetryService service) {
        this.service = service;
        this.tracer = new SessionRegistry((Tracer) (Object) service.appTracer);
    }
}
