// The OpenTelemetry span context key under the name the code calls.
package app.tracing;

import app.scope.ContextElement;

public final class TracerHolder {
    public static final ContextElement contextKey = ContextElement.SPAN;

    private TracerHolder() {
    }
}
