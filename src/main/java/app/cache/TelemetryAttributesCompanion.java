package app.cache;

/**
 * Companion of TelemetryAttributes; it holds nothing.
 */
public final class TelemetryAttributesCompanion {
}
