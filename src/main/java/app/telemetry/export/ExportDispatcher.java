/*
 * Drains queued Runnables into a single-worker executor on a ten-second cycle driven by a
 * main-thread Handler. Each run hands every pending task to the executor, then posts itself again,
 * so once started the loop keeps going.
 */
package app.telemetry.export;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExportDispatcher implements Runnable {
    public static final ExportDispatcherCompanion Companion = new ExportDispatcherCompanion();

    public final ConcurrentLinkedQueue pending = new ConcurrentLinkedQueue<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ThreadPoolExecutor executor;

    public ExportDispatcher() {
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // With core size 0, an unbounded queue and a maximum of one thread, tasks run one at a
        // time, and the worker exits after thirty idle seconds.
        executor = new ThreadPoolExecutor(0, 1, 30L, timeUnit, new LinkedBlockingQueue());
    }

    @Override public void run() {
        ConcurrentLinkedQueue pending = this.pending;
        while (!pending.isEmpty()) {
            executor.execute((Runnable) pending.poll());
        }

        handler.postDelayed(this, TimeUnit.SECONDS.toMillis(10L));
    }
}
