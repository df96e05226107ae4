// Stand-in for opentelemetry-android's session timeout handler, under the name the code calls
// (written from its callers): it listens to the app going to the background (b) and coming back
// (a); a stay in the background longer than the timeout ends the session.
package c4;

import java.time.Duration;

public final class b_2 implements V3.b_2 {
    public final Duration timeout;
    private long backgroundedAtNanos = -1;
    private boolean timedOut;

    public b_2(Duration timeout) {
        this.timeout = timeout;
    }

    @Override
    public synchronized void a() {
        if (backgroundedAtNanos >= 0 && System.nanoTime() - backgroundedAtNanos >= timeout.toNanos()) {
            timedOut = true;
        }
        backgroundedAtNanos = -1;
    }

    @Override
    public synchronized void b() {
        backgroundedAtNanos = System.nanoTime();
    }

    /** True once after a background stay longer than the timeout; reading it clears it. */
    public synchronized boolean takeTimedOut() {
        boolean result = timedOut;
        timedOut = false;
        return result;
    }
}
