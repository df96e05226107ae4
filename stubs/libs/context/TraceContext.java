// io.opentelemetry.api.trace.SpanContext (ImmutableSpanContext.create) under the name the code calls:
// hex trace id and span id, flags, trace state, remote flag.
package context;

import tracing.SpanFlags;
import tracing.TraceStateData;

public final class TraceContext {
    public final String traceId;
    public final String spanId;
    public final SpanFlags flags;
    public final TraceStateData state;
    public final boolean remote;

    private TraceContext(String traceId, String spanId, SpanFlags flags, TraceStateData state, boolean remote) {
        this.traceId = traceId;
        this.spanId = spanId;
        this.flags = flags;
        this.state = state;
        this.remote = remote;
    }

    public static TraceContext create(String traceId, String spanId, SpanFlags flags, TraceStateData state, boolean remote) {
        return new TraceContext(traceId, spanId, flags, state, remote);
    }
}
