// A buffered writer under the name TaggedHolder flushes: pending = output waits, flush() writes it; callers lock on it.
package app.io;

public abstract class Flusher {
    public boolean pending;

    public abstract void flush();
}
