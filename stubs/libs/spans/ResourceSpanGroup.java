// Stand-in for disk-buffering's Wire-generated OTLP proto io.opentelemetry.proto.trace.v1.ResourceSpans
// (plain data class): resource, scopes (ScopeSpanGroup), label = schema_url.
package spans;

import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

public final class ResourceSpanGroup extends T2.j {
    public final M4.b_2 resource;
    @SuppressWarnings("rawtypes")
    public final List scopes;
    public final String label;

    @SuppressWarnings({"rawtypes", "unchecked"})
    public ResourceSpanGroup(M4.b_2 resource, List scopes, String label, ByteString unknownFields) {
        super(unknownFields);
        this.resource = resource;
        this.scopes = new ArrayList(scopes);
        this.label = label;
    }
}
