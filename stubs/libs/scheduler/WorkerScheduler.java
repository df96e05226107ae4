// kotlinx.coroutines.scheduling.DefaultScheduler (Dispatchers.Default) under the name the code
// calls: a dispatcher that hands each call on to the one it wraps.
package scheduler;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class WorkerScheduler extends CoroutineDispatcher {
    public final CoroutineDispatcher delegate;

    public WorkerScheduler(CoroutineDispatcher delegate) {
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
