// io.opentelemetry.sdk.trace.SdkSpanBuilder under the name the code calls (package-private in the
// SDK): hands each call on to a real SpanBuilder of the shared state's provider. Field l = the
// parent context (startSpan uses it); o(long) and q(String) are not identified and change nothing.
// The builder methods return Object so that a subclass implementing m4.h_2 narrows them (as
// io.opentelemetry.sdk.RecordingSpanBuilder does); Plain is that subclass when it is absent.
package io.opentelemetry.sdk;

import io.opentelemetry.api.common.AttributeKey;
import io.opentelemetry.api.trace.Span;
import io.opentelemetry.api.trace.SpanBuilder;
import io.opentelemetry.api.trace.TracerProvider;

import java.util.concurrent.TimeUnit;

public class k {
    public final String name;
    public final m5.a scope;
    public final p_2 state;
    public final Object spanLimits;
    public final SpanBuilder delegate;
    public p4.a l;
    public boolean noParent;

    public k(String name, m5.a scope, p_2 state, Object spanLimits) {
        this.name = name;
        this.scope = scope;
        this.state = state;
        this.spanLimits = spanLimits;
        TracerProvider provider = state != null ? state.provider : TracerProvider.noop();
        String scopeName = scope != null ? scope.info.getName() : "";
        this.delegate = provider.get(scopeName).spanBuilder(name);
    }

    @SuppressWarnings("unchecked")
    public Object b(j4.f_2 key, Object value) {
        if (key != null && value != null) {
            this.delegate.setAttribute((AttributeKey<Object>) key.key, value);
        }
        return this;
    }

    public Object e(long amount, TimeUnit timeUnit) {
        this.delegate.setStartTimestamp(amount, timeUnit);
        return this;
    }

    public Object o(long value) {
        return this;
    }

    public Object q(String str) {
        return this;
    }

    public Span startSpan() {
        if (this.l != null) {
            this.delegate.setParent(this.l.context);
        } else if (this.noParent) {
            this.delegate.setNoParent();
        }
        return this.delegate.startSpan();
    }

    /** The plain builder (the SDK's SdkSpanBuilder itself). */
    public static final class Plain extends k implements m4.h_2 {
        public Plain(String name, m5.a scope, p_2 state, Object spanLimits) {
            super(name, scope, state, spanLimits);
        }

        @Override
        public m4.h_2 b(j4.f_2 key, Object value) {
            super.b(key, value);
            return this;
        }

        @Override
        public m4.h_2 e(long amount, TimeUnit timeUnit) {
            super.e(amount, timeUnit);
            return this;
        }

        @Override
        public m4.h_2 l() {
            this.noParent = true;
            this.l = null;
            return this;
        }

        @Override
        public m4.h_2 m(p4.a context) {
            this.noParent = false;
            this.l = context;
            return this;
        }

        @Override
        public m4.h_2 o(long value) {
            return this;
        }

        @Override
        public m4.h_2 q(String str) {
            return this;
        }
    }
}
