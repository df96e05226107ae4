// Stand-in for opentelemetry-android's session manager, under the name the code calls (written
// from its callers): getSessionId() gives the current session id (32 hex digits), and starts a new
// one when the session is older than the lifetime given in nanoseconds or the timeout handler
// saw a long background stay.
package c4;

import java.security.SecureRandom;

public final class d_2 {
    private static final SecureRandom RANDOM = new SecureRandom();

    public final b_2 timeoutHandler;
    public final long maxLifetimeNanos;
    private String sessionId;
    private long startedAtNanos;

    public d_2(b_2 timeoutHandler, long maxLifetimeNanos) {
        this.timeoutHandler = timeoutHandler;
        this.maxLifetimeNanos = maxLifetimeNanos;
    }

    public synchronized String getSessionId() {
        long now = System.nanoTime();
        boolean timedOut = timeoutHandler != null && timeoutHandler.takeTimedOut();
        if (sessionId == null || timedOut || now - startedAtNanos >= maxLifetimeNanos) {
            byte[] bytes = new byte[16];
            RANDOM.nextBytes(bytes);
            StringBuilder id = new StringBuilder(32);
            for (byte value : bytes) {
                id.append(Character.forDigit((value >> 4) & 0xF, 16)).append(Character.forDigit(value & 0xF, 16));
            }
            sessionId = id.toString();
            startedAtNanos = now;
        }
        return sessionId;
    }
}
