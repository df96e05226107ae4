package app.base;

/**
 * One statistics sample: the wall-clock time in ms it was taken at and its value.
 */
public final class TimedSample {
    public final long time;
    public final Object value;

    public TimedSample(long time, Object value) {
        this.time = time;
        this.value = value;
    }
}
