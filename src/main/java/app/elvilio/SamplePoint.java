package app.elvilio;

/** One touch sample as the session queues it for the control streamer: time, position, phase and pointer id. */
public final class SamplePoint extends TouchEvent {
    public SamplePoint(long timestamp, float x, float y, TouchPhase action, int pointerId) {
        super(timestamp, (byte) pointerId, x, y, action);
    }
}
