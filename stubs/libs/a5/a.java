// io.opentelemetry.instrumentation.api.instrumenter.AttributesExtractor under the name the code
// implements: b = onStart (with the request), a = onEnd.
package a5;

import io.opentelemetry.api.common.AttributesBuilder;
import io.opentelemetry.context.Context;
import io.opentelemetry.instrumentation.api.instrumenter.AttributesExtractor;

public interface a extends AttributesExtractor<Object, Object> {
    void a(r_2 builder, Object request);

    void b(g4.d_2 attributes, Object request);

    @Override
    default void onStart(AttributesBuilder attributes, Context parentContext, Object request) {
        b(new g4.d_2(attributes), request);
    }

    @Override
    default void onEnd(AttributesBuilder attributes, Context context, Object request, Object response, Throwable error) {
        a(new r_2(attributes), request);
    }
}
