// io.opentelemetry.api.trace.TraceState.getDefault() under the name the code calls: the empty state.
package tracing;

import java.util.Collections;

public final class DefaultTraceState {
    public static final TraceStateData INSTANCE = new TraceStateData(Collections.emptyList());

    private DefaultTraceState() {
    }
}
