// kotlinx.coroutines.Job (as returned by launch) under the name the code calls:
// attachHandler = invokeOnCompletion(onCancelling, invokeImmediately = true, handler).
package jobs;

import kotlinx.coroutines.Job;

public final class LaunchedJob {
    public final Job job;

    public LaunchedJob(Job job) {
        this.job = job;
    }

    public final Object attachHandler(boolean onCancelling, CompletionHandlerBox handler) {
        return job.invokeOnCompletion(onCancelling, true, handler);
    }
}
