package io.opentelemetry.sdk;

import io.opentelemetry.context.Context;
import io.opentelemetry.sdk.common.CompletableResultCode;
import io.opentelemetry.sdk.trace.ReadWriteSpan;
import io.opentelemetry.sdk.trace.ReadableSpan;
import io.opentelemetry.sdk.trace.SpanProcessor;

/**
 * Shared instance. isStartRequired() and isEndRequired() are false, so MultiSpanProcessor never adds it to its start or end
 * lists.
 */
public final class NoopSpanProcessor implements SpanProcessor {
    public static final NoopSpanProcessor INSTANCE = new NoopSpanProcessor();

    @Override
    public final boolean isStartRequired() {
        return false;
    }

    @Override
    public final String toString() {
        return "NoopSpanProcessor{}";
    }

    @Override
    public final void onStart(Context context, ReadWriteSpan span) {
    }

    @Override
    public final boolean isEndRequired() {
        return false;
    }

    @Override
    public final void onEnd(ReadableSpan span) {
    }
}
