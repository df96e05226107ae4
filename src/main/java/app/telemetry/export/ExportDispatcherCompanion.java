package app.telemetry.export;

/**
 * Companion of ExportDispatcher; it holds nothing.
 */
public final class ExportDispatcherCompanion {
}
