// io.opentelemetry.api.GlobalOpenTelemetry's state under the name the code calls: instance = the
// global instance, lock = its mutex, load() = the autoconfigure step (opentelemetry-sdk-extension-
// autoconfigure is not served, so it finds nothing: null, and the caller stores the no-op one),
// set = store it. It does not touch the real GlobalOpenTelemetry (whose get() would fix a no-op).
package continuation;

public final class FirstCallContinuation {
    public static volatile SecondCallContinuation instance;
    public static final Object lock = new Object();

    private FirstCallContinuation() {
    }

    public static SecondCallContinuation load() {
        return null;
    }

    public static void set(SecondCallContinuation continuation) {
        synchronized (lock) {
            instance = continuation;
        }
    }
}
