// The no-op io.opentelemetry.api.OpenTelemetry (OpenTelemetry.noop()) under the name the code calls.
package continuation;

import io.opentelemetry.api.OpenTelemetry;

public final class DefaultContinuation extends SecondCallContinuation {
    public static final DefaultContinuation INSTANCE = new DefaultContinuation();

    private DefaultContinuation() {
        super(OpenTelemetry.noop());
    }
}
