// The multi TextMapPropagator (TextMapPropagator.composite) under the name the code calls.
package r4;

import io.opentelemetry.context.Context;
import io.opentelemetry.context.propagation.TextMapGetter;
import io.opentelemetry.context.propagation.TextMapPropagator;
import io.opentelemetry.context.propagation.TextMapSetter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class b_2 implements d_2 {
    private final TextMapPropagator composite;

    public b_2(List<?> propagators) {
        List<TextMapPropagator> list = new ArrayList<>();
        for (Object propagator : propagators) {
            list.add((TextMapPropagator) propagator);
        }
        this.composite = TextMapPropagator.composite(list);
    }

    @Override
    public Collection<String> fields() {
        return composite.fields();
    }

    @Override
    public <C> void inject(Context context, C carrier, TextMapSetter<C> setter) {
        composite.inject(context, carrier, setter);
    }

    @Override
    public <C> Context extract(Context context, C carrier, TextMapGetter<C> getter) {
        return composite.extract(context, carrier, getter);
    }
}
