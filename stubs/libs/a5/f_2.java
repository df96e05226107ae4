// io.opentelemetry.instrumentation.api.instrumenter.InstrumenterBuilder under the name the code
// calls: the OpenTelemetry, instrumentation name and span-name extractor it starts from, k = the
// span-status extractor, e = the attributes extractors, j = the span-kind extractor. a5.e_2 builds
// the real Instrumenter from it.
package a5;

import io.opentelemetry.api.OpenTelemetry;

import java.util.ArrayList;
import java.util.List;

public final class f_2 {
    public final OpenTelemetry a;
    public final String name;
    public final Object spanNameExtractor;
    public Object k;
    public final List<Object> e = new ArrayList<>();
    public Object j;

    public f_2(OpenTelemetry openTelemetry, String instrumentationName, Object spanNameExtractor) {
        this.a = openTelemetry;
        this.name = instrumentationName;
        this.spanNameExtractor = spanNameExtractor;
    }
}
