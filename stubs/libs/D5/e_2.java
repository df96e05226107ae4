// Stand-in for a logger-provider customizer lambda (kind 3) that the code adds to the RUM builder,
// under the name the code calls. What it changes cannot be read from the callers, so this
// stand-in hands the builder on unchanged.
package D5;

import java.util.function.BiFunction;

public final class e_2 implements BiFunction<Object, Object, Object> {
    public final int kind;

    public e_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object builder, Object application) {
        return builder;
    }
}
