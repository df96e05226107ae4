// io.opentelemetry.api.trace.Tracer under the name the code types tracers with; of(tracer) views
// any Tracer as one.
package m4;

import io.opentelemetry.api.trace.SpanBuilder;
import io.opentelemetry.api.trace.Tracer;

public interface l_2 extends Tracer {
    static l_2 of(Tracer tracer) {
        if (tracer == null || tracer instanceof l_2) {
            return (l_2) tracer;
        }
        return new l_2() {
            @Override
            public SpanBuilder spanBuilder(String spanName) {
                return tracer.spanBuilder(spanName);
            }
        };
    }
}
