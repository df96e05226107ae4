// The mapToLong function of disk-buffering's exponential-histogram mapping (Long::longValue) under the
// name the code calls.
package metricdata;

import java.util.function.ToLongFunction;

public final class LengthCounter implements ToLongFunction<Object> {
    @Override
    public long applyAsLong(Object value) {
        return ((Number) value).longValue();
    }
}
