// io.opentelemetry.extension.kotlin's context element (Context.asContextElement()) under the name
// the code calls.
package app.propagation.context;

import app.propagation.ContextBuilder;
import io.opentelemetry.extension.kotlin.ContextExtensionsKt;

public final class ContextWrapper extends app.context.CoroutineContext {
    public ContextWrapper(ContextBuilder context) {
        super(ContextExtensionsKt.asContextElement(context.context));
    }
}
