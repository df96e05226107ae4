// The span's io.opentelemetry.context.ContextKey under the name the code calls (see
// app.propagation.ContextBuilder.with).
package app.scope;

public final class ContextElement {
    public static final ContextElement SPAN = new ContextElement();

    private ContextElement() {
    }
}
