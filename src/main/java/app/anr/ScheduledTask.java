/*
 * Owns the periodic run of one AnrWatchdog on a given executor. A null task means stopped, so a()
 * and b() can repeat in any order.
 */
package app.anr;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledTask implements V3.b_2 {
    public final AnrWatchdog runnable;
    public final ScheduledExecutorService executor;
    public ScheduledFuture task;

    public ScheduledTask(AnrWatchdog anrWatchdog, ScheduledExecutorService scheduledExecutorService) {
        this.runnable = anrWatchdog;
        this.executor = scheduledExecutorService;
    }

    // Starts running the watchdog once a second, unless already started.
    @Override
    public final void a() {
        if (this.task == null) {
            // The fixed delay counts from the end of each run, so a run blocked in its one-second
            // wait is never overlapped.
            this.task = this.executor.scheduleWithFixedDelay(this.runnable, 1L, 1L, TimeUnit.SECONDS);
        }
    }

    // Stops the watchdog if it is running.
    @Override
    public final void b() {
        Future future = this.task;
        if (future != null) {
            // Passing true interrupts a run that is waiting on its latch, which then returns
            // without counting a miss.
            future.cancel(true);
            this.task = null;
        }
    }
}
