// A kotlinx.coroutines completion handler (Function1<Throwable?, Unit>) around a function, under
// the name the code calls.
package jobs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CompletionHandlerBox implements Function1<Throwable, Unit> {
    public final int kind;
    @SuppressWarnings("rawtypes")
    public final Function1 handler;

    @SuppressWarnings("rawtypes")
    public CompletionHandlerBox(int kind, Function1 handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Throwable cause) {
        handler.invoke(cause);
        return Unit.INSTANCE;
    }
}
