// io.opentelemetry.api.trace.SpanBuilder (the extended, incubating form) under the name the code
// calls: b = setAttribute(key, value), e = setStartTimestamp(amount, unit), f = setStartTimestamp
// (Instant), l = setNoParent, m = setParent(context), k = startAndRun. o(long) and q(String) cannot
// be identified from the code.
package m4;

import java.time.Instant;
import java.util.concurrent.TimeUnit;

public interface h_2 {
    h_2 b(j4.f_2 key, Object value);

    h_2 e(long amount, TimeUnit unit);

    default h_2 f(Instant instant) {
        if (instant == null) {
            return this;
        }
        return e(TimeUnit.SECONDS.toNanos(instant.getEpochSecond()) + instant.getNano(), TimeUnit.NANOSECONDS);
    }

    /** startAndRun: the runnable's type is not identified, so nothing is run. */
    default void k(a5.r_2 value) {
    }

    h_2 l();

    h_2 m(p4.a context);

    h_2 o(long value);

    h_2 q(String str);
}
