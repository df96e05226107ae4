/*
 * Tracer whose a(str) casts the superclass's builder to RecordingSpanBuilder.
 */
package io.opentelemetry.sdk;

public final class RecordingTracer extends l_2 {
    @Override
    public final m4.h_2 a(String str) {
        return (RecordingSpanBuilder) super.a(str);
    }

    public RecordingTracer(p_2 state, m5.a clock, L5.a scope) {
        super(state, clock, scope);
    }
}
