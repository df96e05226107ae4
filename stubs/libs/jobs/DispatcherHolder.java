// kotlinx.coroutines.Dispatchers.Default under the name the code calls.
package jobs;

import kotlinx.coroutines.Dispatchers;

public final class DispatcherHolder {
    public static final scheduler.WorkerScheduler background = new scheduler.WorkerScheduler(Dispatchers.getDefault());

    private DispatcherHolder() {
    }
}
