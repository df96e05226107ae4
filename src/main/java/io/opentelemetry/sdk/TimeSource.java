/*
 * Pairs an epoch reading with a System.nanoTime() start to give wall-clock nanoseconds.
 */
package io.opentelemetry.sdk;

public final class TimeSource {
    public final long epochNanos;
    public final io.opentelemetry.sdk.common.Clock resource;
    public final long startNanos;

    public TimeSource(io.opentelemetry.sdk.common.Clock resource, long epochNanos, long startNanos) {
        this.resource = resource;
        this.epochNanos = epochNanos;
        this.startNanos = startNanos;
    }

    public final long now() {
        // For example, epochNanos 1000, startNanos 500 and a nanoTime of 800 give 1300: the epoch
        // plus the monotonic time elapsed since the start.
        return (System.nanoTime() - this.startNanos) + this.epochNanos;
    }
}
