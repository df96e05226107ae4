package app.sched;

import java.util.concurrent.Executor;

/**
 * Where a request record (ConfiguredRequest) has its reply handled. Only the type is named in the
 * code; nothing builds or calls one.
 */
public interface Scheduler extends Executor {
    /** The scheduler TaggedHolder kind 10 starts with: runs each task at once on the calling thread. */
    Scheduler DEFAULT = Runnable::run;
}
