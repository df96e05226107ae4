// Stand-in for opentelemetry-android's tracer-provider customizer lambda, under the name the code
// calls: (1, span processor) adds the processor to the tracer provider builder (I5.n_2).
package W4;

import java.util.function.BiFunction;

public final class a implements BiFunction<Object, Object, Object> {
    public final int kind;
    public final Object processor;

    public a(int kind, Object processor) {
        this.kind = kind;
        this.processor = processor;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Object builder, Object application) {
        ((I5.n_2) builder).a_2.add(processor);
        return builder;
    }
}
