// io.opentelemetry.context.Context under the name the code calls: current, with(span key, span).
package app.propagation;

import app.sessions.SessionHandle;
import io.opentelemetry.context.Context;

public final class ContextBuilder {
    public final Context context;

    public ContextBuilder(Context context) {
        this.context = context;
    }

    public static ContextBuilder current() {
        return new ContextBuilder(Context.current());
    }

    /** The context with the span stored under the span key (Context.with(span)). */
    public ContextBuilder with(Object spanKey, SessionHandle span) {
        return new ContextBuilder(context.with(span.span));
    }
}
