package app.cache;

/**
 * Companion of TelemetryService; it holds nothing.
 */
public final class TelemetryServiceCompanion {
}
