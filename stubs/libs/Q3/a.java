// Stand-in for opentelemetry-android's span appenders, under the name the code calls (written
// from its callers): (3, session manager) puts the current session.id on each started span;
// (global attributes supplier) puts those attributes on each started span (through T3.a.apply).
package Q3;

import io.opentelemetry.context.Context;
import io.opentelemetry.sdk.common.CompletableResultCode;
import io.opentelemetry.sdk.trace.ReadWriteSpan;
import io.opentelemetry.sdk.trace.ReadableSpan;
import io.opentelemetry.sdk.trace.SpanProcessor;

public final class a implements SpanProcessor {
    private final T3.a attributes;

    public a(int kind, c4.d_2 session) {
        this.attributes = new T3.a(session);
    }

    public a(A3.a globalAttributes) {
        this.attributes = new T3.a(globalAttributes);
    }

    @Override
    public void onStart(Context parentContext, ReadWriteSpan span) {
        attributes.apply(span::setAttribute, span::setAllAttributes);
    }

    @Override
    public boolean isStartRequired() {
        return true;
    }

    @Override
    public void onEnd(ReadableSpan span) {
    }

    @Override
    public boolean isEndRequired() {
        return false;
    }

    @Override
    public CompletableResultCode shutdown() {
        return CompletableResultCode.ofSuccess();
    }
}
