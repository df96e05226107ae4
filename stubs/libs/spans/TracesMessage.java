// Stand-in for disk-buffering's Wire-generated OTLP proto io.opentelemetry.proto.trace.v1.TracesData
// (plain data class): groups = resource_spans.
package spans;

import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

public final class TracesMessage extends messages.RequestContext {
    @SuppressWarnings("rawtypes")
    public final List groups;

    @SuppressWarnings({"rawtypes", "unchecked"})
    public TracesMessage(List groups, ByteString unknownFields) {
        super(unknownFields);
        this.groups = new ArrayList(groups);
    }
}
