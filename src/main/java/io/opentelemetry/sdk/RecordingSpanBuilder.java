/*
 * Overrides each inherited setter to return this object as m4.h_2, which lets calls chain. Most
 * overrides delegate to k or to the interface default.
 */
package io.opentelemetry.sdk;

import a5.r_2;

import java.time.Instant;
import java.util.concurrent.TimeUnit;

public final class RecordingSpanBuilder extends k implements m4.h_2 {
    @Override
    public final m4.h_2 b(j4.f_2 key, Object value) {
        super.b(key, value);
        return this;
    }

    @Override
    public final m4.h_2 e(long amount, TimeUnit timeUnit) {
        super.e(amount, timeUnit);
        return this;
    }

    @Override
    public m4.h_2 f(Instant instant) {
        // The cast relies on the interface default returning this same builder.
        return (RecordingSpanBuilder) m4.h_2.super.f(instant);
    }

    @Override
    public void k(r_2 value) {
        m4.h_2.super.k(value);
    }

    @Override
    public final m4.h_2 l() {
        // Returns this without changing any state.
        return this;
    }

    @Override
    public final m4.h_2 m(p4.a context) {
        // Stores the context directly in the inherited field l and skips the superclass.
        this.l = context;
        return this;
    }

    @Override
    public final m4.h_2 o(long value) {
        super.o(value);
        return this;
    }

    @Override
    public final m4.h_2 q(String str) {
        super.q(str);
        return this;
    }

    public RecordingSpanBuilder(String str, m5.a clock, p_2 state, SpanLimitsValue spanLimitsValue) {
        super(str, clock, state, spanLimitsValue);
    }
}
