package app.elvilio;

/**
 * Counted handle on a CallbackSlot. Each open instance holds one count, and closing the last one
 * runs the slot's callback.
 */
public final class SharedHandle implements AutoCloseable {
    public boolean closed;
    public final CallbackSlot owner;

    public SharedHandle(CallbackSlot owner) {
        this.owner = owner;
        // The count is taken in the constructor, so every instance must be closed exactly once.
        owner.attempts.incrementAndGet();
    }

    /** A handle on a fresh slot for id [timestamp], released by [callback]. */
    public SharedHandle(long timestamp, kotlin.jvm.functions.Function0 callback) {
        this(new CallbackSlot(timestamp, callback));
    }

    /** One more counted handle on the slot [other] holds. */
    public SharedHandle(SharedHandle other) {
        this(other.owner);
    }

    /**
     * Throws once closed, even though the slot itself may still be alive.
     */
    public final long getHandleId() {
        if (this.closed) {
            throw new IllegalStateException("Already closed");
        }
        return this.owner.timestamp;
    }

    @Override
    public final void close() {
        // This check-and-set lets each handle decrement only once, even if close and finalize
        // race.
        synchronized (this) {
            if (this.closed) {
                return;
            }
            this.closed = true;
        }
        CallbackSlot owner = this.owner;
        // The last open handle runs the release callback.
        if (owner.attempts.decrementAndGet() == 0) {
            owner.callback.invoke();
        }
    }

    @Override
    public final void finalize() {
        close();
    }
}
