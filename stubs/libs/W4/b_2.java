// io.opentelemetry.exporter.otlp.http.logs.OtlpHttpLogRecordExporter under the name the code
// calls, built through its public builder from the settings of Q4.e_2.
package W4;

import io.opentelemetry.exporter.otlp.http.logs.OtlpHttpLogRecordExporter;
import io.opentelemetry.exporter.otlp.http.logs.OtlpHttpLogRecordExporterBuilder;

import java.util.Map;

public final class b_2 {
    public final OtlpHttpLogRecordExporter exporter;

    public b_2(Q4.e_2 builder, Q4.b_2 config) {
        OtlpHttpLogRecordExporterBuilder b = OtlpHttpLogRecordExporter.builder().setEndpoint(builder.endpoint);
        for (Map.Entry<String, String> header : builder.f.entrySet()) {
            b.addHeader(header.getKey(), header.getValue());
        }
        this.exporter = b.build();
    }
}
