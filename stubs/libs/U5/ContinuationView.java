// kotlin.coroutines.Continuation seen through another name: the thin wrapper that the of(...)
// methods of U5.c_2, U5.Continuation, app.context.Resumable, continuations.Resumable and
// app.coroutines.Continuation share; hands getContext and resumeWith on to the one it wraps.
package U5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public abstract class ContinuationView implements Continuation<Object> {
    private final Continuation<Object> delegate;

    @SuppressWarnings("unchecked")
    protected ContinuationView(Object continuation) {
        this.delegate = (Continuation<Object>) continuation;
    }

    @Override
    public CoroutineContext getContext() {
        return delegate.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        delegate.resumeWith(result);
    }
}
