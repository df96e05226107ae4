// An object an OpenTelemetry SDK supplier creates fresh on each call (app.util.ValueSupplier); its
// library class cannot be read from the code (no member is used), so an empty stand-in.
package state;

public final class PendingState {
    public PendingState() {
    }
}
