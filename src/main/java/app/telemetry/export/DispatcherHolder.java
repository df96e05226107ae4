/*
 * Builds an ExportDispatcher and runs it once, starting its ten-second self-rescheduling loop.
 */
package app.telemetry.export;

public final class DispatcherHolder {
    public final ExportDispatcher dispatcher;

    public DispatcherHolder() {
        ExportDispatcher exportDispatcher = new ExportDispatcher();
        exportDispatcher.run();
        dispatcher = exportDispatcher;
    }
}
