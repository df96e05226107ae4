// io.opentelemetry.sdk.trace.IdGenerator under the name the code types id generators with;
// of(generator) views any IdGenerator as one.
package I5;

import io.opentelemetry.sdk.trace.IdGenerator;

public interface h_2 extends IdGenerator {
    static h_2 of(IdGenerator generator) {
        if (generator instanceof h_2) {
            return (h_2) generator;
        }
        return new h_2() {
            @Override
            public String generateSpanId() {
                return generator.generateSpanId();
            }

            @Override
            public String generateTraceId() {
                return generator.generateTraceId();
            }
        };
    }
}
