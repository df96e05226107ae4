// kotlin.coroutines.SafeContinuation under the name the code calls: a = getOrThrow, g = resumeWith.
package U5;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.SafeContinuation;

public final class k implements c_2 {
    private final SafeContinuation<Object> safe;

    @SuppressWarnings("unchecked")
    public k(kotlin.coroutines.Continuation<?> delegate) {
        this.safe = new SafeContinuation<>((kotlin.coroutines.Continuation<Object>) delegate);
    }

    /** getOrThrow; the suspended marker comes back as V5.a.COROUTINE_SUSPENDED. */
    public Object a() {
        return V5.a.fromReal(safe.getOrThrow());
    }

    @Override
    public CoroutineContext getContext() {
        return safe.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        safe.resumeWith(result);
    }
}
