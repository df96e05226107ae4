/*
 * Runs one of two unrelated jobs, chosen by the constructor and kept in mode, and reuses the four
 * Object fields with a different type for each job. In mode 0, each run posts a task holding a
 * latch to the main-thread handler and waits up to one second on the latch. Five misses in a row
 * capture the watched thread's stack, pass it to the instrumenter and reset the count. In mode 1,
 * run sets a flag on the owner around a call on the entry, then passes the item to the menu object
 * if the item is enabled and has a submenu.
 */
package app.anr;

import android.os.Handler;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import n.f_2;
import n.l_2;
import n.n_2;

public final class AnrWatchdog implements Runnable {
    public final int mode;
    /**
     * Mode 0 stores an AtomicInteger here that counts consecutive unanswered probes. Mode 1 stores
     * the entry here, and the entry may be null.
     */
    public final Object missedCount;
    public final Object handler;
    public final Object thread;
    public final Object monitor;

    public AnrWatchdog(Handler handler, Thread thread, a5.e_2 instrumenter) {
        this.mode = 0;
        this.missedCount = new AtomicInteger();
        this.handler = handler;
        this.thread = thread;
        this.monitor = instrumenter;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                CountDownLatch countDownLatch = new CountDownLatch(1);
                // If post fails, the probe ends without counting a miss, so that round neither
                // raises nor resets the count.
                if (!((Handler) this.handler).post(new F.a(1, countDownLatch))) {
                    return;
                }
                boolean answered;
                try {
                    // Each missed probe waits its full second, and the scheduler then waits its
                    // one-second delay. Five misses therefore span roughly ten seconds before a
                    // report.
                    answered = countDownLatch.await(1L, TimeUnit.SECONDS);
                } catch (InterruptedException interrupted) {
                    // An interrupt, such as from ScheduledTask.b() cancelling, leaves the miss
                    // count unchanged.
                    return;
                }
                AtomicInteger misses = (AtomicInteger) this.missedCount;
                if (answered) {
                    misses.set(0);
                    return;
                } else if (misses.incrementAndGet() >= 5) {
                    // Five missed checks in a row: report the thread's current stack trace.
                    StackTraceElement[] stackTrace = ((Thread) this.thread).getStackTrace();
                    p4.a parentContext = p4.a.a();
                    a5.e_2 instrumenter = (a5.e_2) this.monitor;
                    instrumenter.a(instrumenter.b(parentContext, stackTrace), stackTrace);
                    // The count is reset after a report, so the next report needs five fresh
                    // misses rather than firing on every later probe.
                    misses.set(0);
                    return;
                } else {
                    return;
                }
            default:
                n.e_2 entry = (n.e_2) this.missedCount;
                if (entry != null) {
                    h7.a owner = (h7.a) this.monitor;
                    ((f_2) owner.i).G = true;
                    entry.b.c(false);
                    ((f_2) owner.i).G = false;
                }
                n_2 item = (n_2) this.handler;
                if (item.isEnabled() && item.hasSubMenu()) {
                    ((l_2) this.thread).q(item, null, 4);
                    return;
                }
                return;
        }
    }

    public AnrWatchdog(h7.a owner, n.e_2 entry, n_2 item, l_2 menu) {
        this.mode = 1;
        this.monitor = owner;
        this.missedCount = entry;
        this.handler = item;
        this.thread = menu;
    }
}
