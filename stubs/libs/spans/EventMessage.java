// Stand-in for disk-buffering's Wire-generated OTLP proto io.opentelemetry.proto.trace.v1.Span.Event
// (plain data class).
package spans;

import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

public final class EventMessage extends T2.j {
    public final long nanos;
    public final String name;
    public final List<J4.h_2> attributes;
    public final int droppedAttributes;

    public EventMessage(long nanos, String name, List<J4.h_2> attributes, int droppedAttributes, ByteString unknownFields) {
        super(unknownFields);
        this.nanos = nanos;
        this.name = name;
        this.attributes = new ArrayList<>(attributes);
        this.droppedAttributes = droppedAttributes;
    }
}
