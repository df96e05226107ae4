/*
 * Serves as the resumption frame for CameraStreamer.readAndHandleAudio. On resume it stores the
 * value in result, sets label's sign bit and re-enters that static method with owner and itself.
 */
package app.elvilio;

import app.continuations.ContinuationImpl;

public final class TrackContinuation extends ContinuationImpl {
    public final CameraStreamer owner;

    public Object result;

    public int label;
    public CameraStreamer streamer;

    public TrackContinuation(CameraStreamer streamer, ContinuationImpl continuation) {
        super(continuation);
        this.owner = streamer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CameraStreamer.readAndHandleAudio(this.owner, this);
    }
}
