package app.cache;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the telemetry poller (W0.m_2(application) in the decompiled code): while telemetry
 * is enabled, delayedTask runs task on the main looper and posts itself again every 5 s. What the
 * original did on each tick is not in the tree; TelemetryService gives it a flush of the SDK.
 */
public final class TelemetryPoller {
    public final Context context;
    public final Handler handler;
    public final Runnable task;
    public final Runnable delayedTask;

    public TelemetryPoller(Context context, Runnable task) {
        this.context = context;
        this.handler = new Handler(Looper.getMainLooper());
        this.task = task;
        this.delayedTask = new Runnable() {
            @Override
            public void run() {
                TelemetryPoller.this.task.run();
                TelemetryPoller.this.handler.postDelayed(this, 5000L);
            }
        };
    }
}
