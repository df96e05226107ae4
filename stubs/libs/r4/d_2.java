// io.opentelemetry.context.propagation.TextMapPropagator under the name the code types
// propagators with; of(propagator) views any TextMapPropagator as one.
package r4;

import io.opentelemetry.context.Context;
import io.opentelemetry.context.propagation.TextMapGetter;
import io.opentelemetry.context.propagation.TextMapPropagator;
import io.opentelemetry.context.propagation.TextMapSetter;

import java.util.Collection;

public interface d_2 extends TextMapPropagator {
    static d_2 of(TextMapPropagator propagator) {
        if (propagator instanceof d_2) {
            return (d_2) propagator;
        }
        return new HandedOn(propagator);
    }

    /** One of these that hands every call on to the library's propagator (r4.b_2 too). */
    class HandedOn implements d_2 {
        private final TextMapPropagator propagator;

        public HandedOn(TextMapPropagator propagator) {
            this.propagator = propagator;
        }

        @Override
        public Collection<String> fields() {
            return propagator.fields();
        }

        @Override
        public <C> void inject(Context context, C carrier, TextMapSetter<C> setter) {
            propagator.inject(context, carrier, setter);
        }

        @Override
        public <C> Context extract(Context context, C carrier, TextMapGetter<C> getter) {
            return propagator.extract(context, carrier, getter);
        }

        @Override
        public String toString() {
            return propagator.toString();
        }
    }
}
