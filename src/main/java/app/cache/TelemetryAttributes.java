/*
 * Holds the shared attribute key under which span ids are recorded, created once when the class
 * loads.
 */
package app.cache;

public abstract class TelemetryAttributes {
    public static final TelemetryAttributesCompanion Companion = new TelemetryAttributesCompanion();
    public static final io.opentelemetry.api.common.AttributeKey SPAN_ID_KEY;

    static {
        SPAN_ID_KEY = io.opentelemetry.api.common.AttributeKey.stringKey("span.id");
        io.opentelemetry.api.common.AttributeKey.stringKey("plugos.device.id");
    }
}
