// Stand-in for disk-buffering's Wire-generated OTLP proto io.opentelemetry.proto.trace.v1.ScopeSpans
// (plain data class): scope, spans, label = schema_url.
package spans;

import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

public final class ScopeSpanGroup extends T2.j {
    public final J4.f_2 scope;
    @SuppressWarnings("rawtypes")
    public final List spans;
    public final String label;

    @SuppressWarnings({"rawtypes", "unchecked"})
    public ScopeSpanGroup(J4.f_2 scope, List spans, String label, ByteString unknownFields) {
        super(unknownFields);
        this.scope = scope;
        this.spans = new ArrayList(spans);
        this.label = label;
    }
}
