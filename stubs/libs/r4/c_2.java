// The no-op TextMapPropagator (TextMapPropagator.noop()) under the name the code calls (a).
package r4;

import io.opentelemetry.context.propagation.TextMapPropagator;

public final class c_2 {
    public static final d_2 a = d_2.of(TextMapPropagator.noop());

    private c_2() {
    }
}
