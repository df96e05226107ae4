package app.tracing;

import app.cache.TelemetryService;

/** The process's telemetry (TelemetryService.current), or null before ClientApplication made it. */
public final class TelemetryProvider {
    private TelemetryProvider() {
    }

    public static Telemetry get() {
        TelemetryService service = (TelemetryService) TelemetryService.current.get();
        return service == null ? null : new Telemetry(service);
    }
}
