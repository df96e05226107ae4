// Stand-in for opentelemetry-android's span appenders, under the name the code calls (written
// from its callers): (3, session manager) puts the current session.id on each started span;
// (global attributes supplier) puts those attributes on each started span.
package Q3;

import io.opentelemetry.api.common.AttributeKey;
import io.opentelemetry.api.common.Attributes;
import io.opentelemetry.context.Context;
import io.opentelemetry.sdk.common.CompletableResultCode;
import io.opentelemetry.sdk.trace.ReadWriteSpan;
import io.opentelemetry.sdk.trace.ReadableSpan;
import io.opentelemetry.sdk.trace.SpanProcessor;

import java.util.function.Supplier;

public final class a implements SpanProcessor {
    private static final AttributeKey<String> SESSION_ID = AttributeKey.stringKey("session.id");

    private final c4.d_2 session;
    private final Supplier<?> globalAttributes;

    public a(int kind, c4.d_2 session) {
        this.session = session;
        this.globalAttributes = null;
    }

    public a(A3.a globalAttributes) {
        this.session = null;
        this.globalAttributes = globalAttributes;
    }

    @Override
    public void onStart(Context parentContext, ReadWriteSpan span) {
        if (session != null) {
            span.setAttribute(SESSION_ID, session.getSessionId());
        } else if (globalAttributes != null) {
            Object attributes = globalAttributes.get();
            if (attributes instanceof Attributes) {
                span.setAllAttributes((Attributes) attributes);
            }
        }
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
