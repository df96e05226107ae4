// kotlinx.coroutines.Dispatchers.Default (DefaultScheduler) under the name the code calls; a
// dispatcher that hands every task on to the library's.
package E7;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

public class f_2 extends CoroutineDispatcher {
    private final CoroutineDispatcher delegate;

    public f_2(CoroutineDispatcher delegate) {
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
