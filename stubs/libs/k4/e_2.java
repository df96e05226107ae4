// io.opentelemetry.api.trace.Tracer under this name too (the same role as m4.l_2); of(tracer)
// views any Tracer as one.
package k4;

import io.opentelemetry.api.trace.SpanBuilder;
import io.opentelemetry.api.trace.Tracer;

public interface e_2 extends m4.l_2 {
    static e_2 of(Tracer tracer) {
        if (tracer == null || tracer instanceof e_2) {
            return (e_2) tracer;
        }
        return new e_2() {
            @Override
            public SpanBuilder spanBuilder(String spanName) {
                return tracer.spanBuilder(spanName);
            }
        };
    }
}
