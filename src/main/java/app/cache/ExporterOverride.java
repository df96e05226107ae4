package app.cache;

import java.util.function.Function;

/**
 * The RUM builder's exporter customizer: it replaces the library's exporter with the service's
 * own disk-queued one; kind 0 gives TelemetryService.spanExporter, kind 1 its logExporter.
 */
public final class ExporterOverride implements Function<Object, Object> {
    public final TelemetryService service;
    public final int kind;

    public ExporterOverride(TelemetryService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public Object apply(Object exporter) {
        return kind == 0 ? service.spanExporter : service.logExporter;
    }
}
