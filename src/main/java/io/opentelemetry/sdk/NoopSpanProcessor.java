package io.opentelemetry.sdk;

/**
 * Shared instance. s() and b0() are false, so MultiSpanProcessor never adds it to its start or end
 * lists.
 */
public final class NoopSpanProcessor implements o_2 {
    public static final NoopSpanProcessor INSTANCE = new NoopSpanProcessor();

    @Override
    public final boolean s() {
        return false;
    }

    @Override
    public final String toString() {
        return "NoopSpanProcessor{}";
    }

    @Override
    public final void s0(p4.a context, j span) {
    }

    @Override
    public final boolean b0() {
        return false;
    }

    @Override
    public final void Q(j span) {
    }
}
