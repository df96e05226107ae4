// Stand-in for merged one-argument lambdas of opentelemetry-android and the OpenTelemetry SDK,
// under the name the code calls: kinds 7 and 8 wrap an exporter customizer (apply hands on to
// the wrapped Function); kind 2 is a scope configurator over W0.s_2 (every scope keeps the
// default configuration, so apply gives null).
package F5;

import java.util.function.Function;

public final class p_2 implements Function<Object, Object> {
    public final int kind;
    public final Object target;

    public p_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Object value) {
        if (kind == 7 || kind == 8) {
            return ((Function<Object, Object>) target).apply(value);
        }
        return null;
    }
}
