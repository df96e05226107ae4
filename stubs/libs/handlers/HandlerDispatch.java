// kotlinx.coroutines.android.HandlerContext (Dispatchers.Main) under the name the code calls: a
// dispatcher that hands each call on to the one it wraps.
package handlers;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class HandlerDispatch extends CoroutineDispatcher {
    public final CoroutineDispatcher delegate;

    public HandlerDispatch(CoroutineDispatcher delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return delegate.isDispatchNeeded(context);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        delegate.dispatch(context, block);
    }

    @Override
    public String toString() {
        return delegate.toString();
    }
}
