// Merged identity customizers of opentelemetry-android's RUM builder under the name the code calls
// (kinds 10-13: batch, log, metric and trace customizers); each hands its argument back unchanged.
package g4;

import java.util.function.Function;

public final class i_2 implements Function<Object, Object> {
    public final int kind;

    public i_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return value;
    }
}
