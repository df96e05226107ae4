// io.opentelemetry.api.trace.propagation.W3CTraceContextPropagator under the name the code calls
// (c = getInstance()).
package n4;

import io.opentelemetry.api.trace.propagation.W3CTraceContextPropagator;

public final class a {
    public static final r4.d_2 c = r4.d_2.of(W3CTraceContextPropagator.getInstance());

    private a() {
    }
}
