package app.observe;

import app.sched.Scheduler;

/**
 * What TaggedHolder kind 10 holds: the scheduler its observers are told on. Nothing else in the
 * code reads it.
 */
public final class ObservableHolder {
    public final Scheduler scheduler;

    public ObservableHolder(Scheduler scheduler) {
        this.scheduler = scheduler;
    }
}
