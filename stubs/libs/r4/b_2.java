// The multi TextMapPropagator (TextMapPropagator.composite) under the name the code calls: every
// call handed on to the library's composite.
package r4;

import io.opentelemetry.context.propagation.TextMapPropagator;

import java.util.ArrayList;
import java.util.List;

public final class b_2 extends d_2.HandedOn {
    public b_2(List<?> propagators) {
        super(composite(propagators));
    }

    private static TextMapPropagator composite(List<?> propagators) {
        List<TextMapPropagator> list = new ArrayList<>();
        for (Object propagator : propagators) {
            list.add((TextMapPropagator) propagator);
        }
        return TextMapPropagator.composite(list);
    }
}
