// io.opentelemetry.exporter.otlp.http.trace.OtlpHttpSpanExporter under the name the code calls,
// built through its public builder from the settings of Q4.e_2.
package X4;

import io.opentelemetry.exporter.otlp.http.trace.OtlpHttpSpanExporter;
import io.opentelemetry.exporter.otlp.http.trace.OtlpHttpSpanExporterBuilder;

import java.util.Map;

public final class a {
    public final OtlpHttpSpanExporter exporter;

    public a(Q4.e_2 builder, Q4.b_2 config) {
        OtlpHttpSpanExporterBuilder b = OtlpHttpSpanExporter.builder().setEndpoint(builder.endpoint);
        for (Map.Entry<String, String> header : builder.f.entrySet()) {
            b.addHeader(header.getKey(), header.getValue());
        }
        this.exporter = b.build();
    }
}
