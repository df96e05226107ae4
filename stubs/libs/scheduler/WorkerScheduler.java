// kotlinx.coroutines.scheduling.DefaultScheduler (Dispatchers.Default) under the name the code
// calls: a dispatcher that hands each call on to the one it wraps (through E7.f_2).
package scheduler;

import kotlinx.coroutines.CoroutineDispatcher;

public final class WorkerScheduler extends E7.f_2 {
    public final CoroutineDispatcher delegate;

    public WorkerScheduler(CoroutineDispatcher delegate) {
        super(delegate);
        this.delegate = delegate;
    }
}
