// Function composition (java.util.function.Function.andThen) under the name the code calls:
// apply(x) = second.apply(first.apply(x)); the int only tells the shrinker's copies apart.
package o5;

import java.util.function.Function;

public final class d_2 implements Function<Object, Object> {
    public final Function<Object, Object> first;
    public final int kind;
    public final Function<Object, Object> second;
    /** ComponentRegistry role: apply(name) builds a scope of the name alone and hands it to registry. */
    public final TrackingFactory registry;
    public final g4.c_2 attributes;

    @SuppressWarnings("unchecked")
    public d_2(Function<?, ?> first, int kind, Function<?, ?> second) {
        this.first = (Function<Object, Object>) first;
        this.kind = kind;
        this.second = (Function<Object, Object>) second;
        this.registry = null;
        this.attributes = null;
    }

    public d_2(TrackingFactory registry, int kind, g4.c_2 attributes) {
        this.first = null;
        this.kind = kind;
        this.second = null;
        this.registry = registry;
        this.attributes = attributes;
    }

    @Override
    public Object apply(Object value) {
        if (registry != null) {
            return registry.applyAndTrack(m5.a.a((String) value, null, null, attributes));
        }
        return second.apply(first.apply(value));
    }
}
