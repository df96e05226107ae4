/*
 * Runnable that flushes a ControlStreamer on its Handler. Kind 0 also re-posts the streamer's
 * flushTask 30 ms later, while any other kind flushes once and posts nothing.
 */
package app.elvilio;

import android.os.Handler;


public final class PeriodicTask implements Runnable {
    public final int kind;
    public final ControlStreamer this$0;

    public PeriodicTask(ControlStreamer indicatorDelegate, int i) {
        this.kind = i;
        this.this$0 = indicatorDelegate;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ControlStreamer indicatorDelegate = this.this$0;
                Handler handler = indicatorDelegate.handler;
                Runnable tickRunnable = indicatorDelegate.flushTask;
                // Removing queued flushTask posts first keeps at most one pending post, so
                // repeated runs don't stack duplicate flushes.
                handler.removeCallbacks(tickRunnable);
                indicatorDelegate.flush();
                indicatorDelegate.handler.postDelayed(tickRunnable, 30L);
                break;
            default:
                ControlStreamer indicatorDelegate2 = this.this$0;
                indicatorDelegate2.handler.removeCallbacks(indicatorDelegate2.flushTask);
                indicatorDelegate2.flush();
                break;
        }
    }
}
