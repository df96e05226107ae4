// io.opentelemetry.api.baggage.propagation.W3CBaggagePropagator under the name the code calls
// (b = getInstance()).
package f4;

import io.opentelemetry.api.baggage.propagation.W3CBaggagePropagator;

public final class a {
    public static final r4.d_2 b = r4.d_2.of(W3CBaggagePropagator.getInstance());

    private a() {
    }
}
