// io.opentelemetry.context.propagation.ContextPropagators under the name the code calls:
// new a(propagator) = create(propagator), b = noop().
package r4;

import io.opentelemetry.context.propagation.ContextPropagators;
import io.opentelemetry.context.propagation.TextMapPropagator;

public final class a implements ContextPropagators {
    public static final a b = new a(c_2.a);

    private final d_2 propagator;

    public a(d_2 propagator) {
        this.propagator = propagator;
    }

    @Override
    public TextMapPropagator getTextMapPropagator() {
        return propagator;
    }
}
