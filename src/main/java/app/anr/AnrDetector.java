/*
 * Sets up detection of a stalled main thread. a(config) builds an instrumenter under the name
 * "io.opentelemetry.anr" with a StackTraceLogger among its extractors. It wraps that instrumenter
 * in an AnrWatchdog that probes the main looper, schedules the watchdog on a one-thread executor,
 * and hands the started task to a lifecycle object.
 */
package app.anr;

import a5.f_2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class AnrDetector implements E3.a {
    public final ArrayList listeners = new ArrayList();
    public final Looper mainLooper = Looper.getMainLooper();
    public final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);

    @Override
    public final void a(E3.d_2 config) {
        V3.a lifecycle = (V3.a) U3.d_2.Companion.a(config.a).e.getValue();
        Handler handler = new Handler(this.mainLooper);
        Thread thread = this.mainLooper.getThread();
        InsetsPadder insetsPadder = new InsetsPadder(0);
        f_2 builder = new f_2(config.b, "io.opentelemetry.anr", insetsPadder);
        builder.k = new InsetsPadder(1);
        StackTraceLogger stackTraceLogger = new StackTraceLogger();
        builder.e.add(stackTraceLogger);
        ArrayList arrayList = this.listeners;
        // Listeners are read only at this point, so they must be added to the list before a()
        // runs. Later additions never reach this instrumenter.
        arrayList.forEach(new F5.b_2(2, builder));
        builder.j = new InsetsPadder(8);
        a5.e_2 instrumenter = new a5.e_2(builder);
        AnrWatchdog anrWatchdog = new AnrWatchdog(handler, thread, instrumenter);
        ScheduledExecutorService scheduledExecutorService = this.scheduler;
        ScheduledTask scheduledTask = new ScheduledTask(anrWatchdog, scheduledExecutorService);
        // The task is started before the lifecycle receives it. A second start through
        // ScheduledTask.a() does nothing while the task is running.
        scheduledTask.a();
        lifecycle.a(scheduledTask);
    }
}
