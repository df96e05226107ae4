// Stand-in for opentelemetry-android's provider customizers that use the service manager, under
// the name the code calls: kind 0 and 1 customize the tracer provider builder, kind 2 the logger
// provider builder. Which processors the library adds here cannot be read from the callers, so
// this stand-in hands each builder on unchanged.
package v3;

import java.util.function.BiFunction;

public final class a implements BiFunction<Object, Object, Object> {
    public final U3.d_2 services;
    public final int kind;

    public a(U3.d_2 services, int kind) {
        this.services = services;
        this.kind = kind;
    }

    @Override
    public Object apply(Object builder, Object application) {
        return builder;
    }
}
