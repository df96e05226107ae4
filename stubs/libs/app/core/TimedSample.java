// kotlin.Pair under the name the code calls: callback = first, time = second.
package app.core;

public final class TimedSample {
    public final Object callback;
    public final Object time;

    public TimedSample(Object callback, Object time) {
        this.callback = callback;
        this.time = time;
    }
}
