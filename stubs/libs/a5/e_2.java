// io.opentelemetry.instrumentation.api.instrumenter.Instrumenter under the name the code calls,
// built from an a5.f_2: b(parent, request) = start, a(context, request) = end (no response, no
// error). Extractors the builder holds that are not of the library's types fall back to the ANR
// instrumentation's own choices: span name "ANR", span kind INTERNAL.
package a5;

import io.opentelemetry.context.Context;
import io.opentelemetry.instrumentation.api.instrumenter.AttributesExtractor;
import io.opentelemetry.instrumentation.api.instrumenter.Instrumenter;
import io.opentelemetry.instrumentation.api.instrumenter.InstrumenterBuilder;
import io.opentelemetry.instrumentation.api.instrumenter.SpanKindExtractor;
import io.opentelemetry.instrumentation.api.instrumenter.SpanNameExtractor;
import io.opentelemetry.instrumentation.api.instrumenter.SpanStatusExtractor;

public final class e_2 {
    public final Instrumenter<Object, Object> instrumenter;

    @SuppressWarnings("unchecked")
    public e_2(f_2 builder) {
        SpanNameExtractor<Object> names = builder.spanNameExtractor instanceof SpanNameExtractor
                ? (SpanNameExtractor<Object>) builder.spanNameExtractor
                : request -> "ANR";
        InstrumenterBuilder<Object, Object> b = Instrumenter.builder(builder.a, builder.name, names);
        if (builder.k instanceof SpanStatusExtractor) {
            b.setSpanStatusExtractor((SpanStatusExtractor<Object, Object>) builder.k);
        }
        for (Object extractor : builder.e) {
            if (extractor instanceof AttributesExtractor) {
                b.addAttributesExtractor((AttributesExtractor<Object, Object>) extractor);
            }
        }
        this.instrumenter = b.buildInstrumenter(builder.j instanceof SpanKindExtractor
                ? (SpanKindExtractor<Object>) builder.j
                : SpanKindExtractor.alwaysInternal());
    }

    public Context b(p4.a parent, Object request) {
        return instrumenter.start(parent.context, request);
    }

    public void a(Object context, Object request) {
        instrumenter.end((Context) context, request, null, null);
    }
}
