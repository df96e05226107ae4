// Stand-in for disk-buffering's Wire-generated OTLP proto io.opentelemetry.proto.trace.v1.Span.Link
// (plain data class).
package spans;

import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

public final class LinkMessage extends T2.j {
    public final bytes.EmptyAttributes traceId;
    public final bytes.EmptyAttributes spanId;
    public final String traceState;
    public final List<J4.h_2> attributes;
    public final int droppedAttributes;
    public final int flags;

    public LinkMessage(bytes.EmptyAttributes traceId, bytes.EmptyAttributes spanId, String traceState, List<J4.h_2> attributes,
            int droppedAttributes, int flags, ByteString unknownFields) {
        super(unknownFields);
        this.traceId = traceId;
        this.spanId = spanId;
        this.traceState = traceState;
        this.attributes = new ArrayList<>(attributes);
        this.droppedAttributes = droppedAttributes;
        this.flags = flags;
    }
}
