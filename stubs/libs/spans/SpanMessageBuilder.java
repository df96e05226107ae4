// Stand-in for the Builder of disk-buffering's Wire-generated OTLP proto io.opentelemetry.proto.trace.v1.Span
// (plain mutable fields with the proto defaults; unknownFields() as in Wire's Message.Builder).
package spans;

import collections.ArrayListBuilder;

import java.util.AbstractCollection;
import java.util.AbstractList;

import okio.ByteString;

public final class SpanMessageBuilder {
    public bytes.EmptyAttributes traceId = bytes.EmptyAttributes.EMPTY;
    public bytes.EmptyAttributes spanId = bytes.EmptyAttributes.EMPTY;
    public String traceState = "";
    public bytes.EmptyAttributes parentSpanId = bytes.EmptyAttributes.EMPTY;
    public int flags;
    public String name = "";
    public SpanKindValue kind = SpanKindValue.SPAN_KIND_UNSPECIFIED;
    public long startNanos;
    public long endNanos;
    @SuppressWarnings("rawtypes")
    public AbstractCollection attributes = new ArrayListBuilder();
    public int droppedAttributes;
    @SuppressWarnings("rawtypes")
    public AbstractList events = new ArrayListBuilder();
    public int droppedEvents;
    @SuppressWarnings("rawtypes")
    public AbstractList links = new ArrayListBuilder();
    public int droppedLinks;
    public StatusMessage status;
    private ByteString unknownFields = ByteString.EMPTY;

    public ByteString unknownFields() {
        return unknownFields;
    }
}
