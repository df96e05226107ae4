// Stand-in for disk-buffering's Wire-generated OTLP proto io.opentelemetry.proto.trace.v1.Span (plain
// data class, built from its builder).
package spans;

import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

public final class SpanMessage extends T2.j {
    public final bytes.EmptyAttributes traceId;
    public final bytes.EmptyAttributes spanId;
    public final String traceState;
    public final bytes.EmptyAttributes parentSpanId;
    public final int flags;
    public final String name;
    public final SpanKindValue kind;
    public final long startNanos;
    public final long endNanos;
    @SuppressWarnings("rawtypes")
    public final List attributes;
    public final int droppedAttributes;
    @SuppressWarnings("rawtypes")
    public final List events;
    public final int droppedEvents;
    @SuppressWarnings("rawtypes")
    public final List links;
    public final int droppedLinks;
    public final StatusMessage status;

    @SuppressWarnings({"rawtypes", "unchecked"})
    public SpanMessage(SpanMessageBuilder builder, ByteString unknownFields) {
        super(unknownFields);
        this.traceId = builder.traceId;
        this.spanId = builder.spanId;
        this.traceState = builder.traceState;
        this.parentSpanId = builder.parentSpanId;
        this.flags = builder.flags;
        this.name = builder.name;
        this.kind = builder.kind;
        this.startNanos = builder.startNanos;
        this.endNanos = builder.endNanos;
        this.attributes = new ArrayList(builder.attributes);
        this.droppedAttributes = builder.droppedAttributes;
        this.events = new ArrayList(builder.events);
        this.droppedEvents = builder.droppedEvents;
        this.links = new ArrayList(builder.links);
        this.droppedLinks = builder.droppedLinks;
        this.status = builder.status;
    }
}
