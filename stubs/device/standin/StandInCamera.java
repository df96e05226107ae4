package standin;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.media.MediaCodec;
import android.os.Handler;
import android.view.Surface;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stand-in of the phone's camera pipeline under Robolectric, whose camera shadows open cameras and
 * capture sessions but deliver no images, and whose MediaCodec has no input surface. Here an
 * encoder's input surface (MediaCodec.createInputSurface) is a Surface tied to its codec, and a
 * repeating capture request renders a frame into each of its target surfaces every 100 ms of the
 * clock until its session is closed: the frame's bytes ("camera frame N", N counting the
 * session's frames from 1) go into the encoder as the camera's buffer would. Registered in
 * robolectric.properties; everything else keeps Robolectric's behaviour.
 */
public final class StandInCamera {
    private static final Map<Surface, MediaCodec> inputSurfaces = new ConcurrentHashMap<>();

    private StandInCamera() {}

    /**
     * MediaCodec with an input surface. It also takes the asynchronous mode from a callback set
     * between configure and start, as the platform does (Robolectric's takes it only from one set
     * before configure; the video decoder sets its callback after).
     */
    @Implements(MediaCodec.class)
    public static class CodecShadow extends ShadowMediaCodec {
        @RealObject
        private MediaCodec codec;

        @Implementation
        @Override
        protected void native_setCallback(MediaCodec.Callback callback) {
            super.native_setCallback(callback);
            ReflectionHelpers.setField(ShadowMediaCodec.class, this, "isAsync", callback != null);
        }

        @Implementation
        protected Surface createInputSurface() {
            Surface surface = new Surface(new SurfaceTexture(0));
            inputSurfaces.put(surface, codec);
            return surface;
        }

        /** Queues [frame] into one of the codec's free input buffers; false when none is free. */
        boolean render(byte[] frame, long ptsUs) {
            List<Integer> free = ReflectionHelpers.getField(this, "inputBuffersPendingQueuing");
            if (free.isEmpty()) {
                return false;
            }
            int index = free.get(0);
            ByteBuffer input = codec.getInputBuffer(index);
            input.clear();
            input.put(frame);
            codec.queueInputBuffer(index, 0, frame.length, ptsUs, 0);
            return true;
        }
    }

    /** A capture session whose repeating request renders frames. */
    @Implements(className = "android.hardware.camera2.impl.CameraCaptureSessionImpl")
    public static class SessionShadow extends ShadowCameraCaptureSessionImpl {
        private volatile boolean closed;
        private int frames;

        @Implementation
        @Override
        protected int setRepeatingRequest(CaptureRequest request, CameraCaptureSession.CaptureCallback callback, Handler handler)
                throws CameraAccessException {
            int id = super.setRepeatingRequest(request, callback, handler);
            Collection<Surface> targets = ReflectionHelpers.callInstanceMethod(request, "getTargets");
            Handler on = handler != null ? handler : new Handler(android.os.Looper.getMainLooper());
            on.post(new Runnable() {
                @Override
                public void run() {
                    if (closed) {
                        return;
                    }
                    frames++;
                    byte[] frame = ("camera frame " + frames).getBytes(StandardCharsets.US_ASCII);
                    for (Surface target : targets) {
                        MediaCodec codec = inputSurfaces.get(target);
                        try {
                            if (codec != null) {
                                ((CodecShadow) Shadow.extract(codec)).render(frame, frames * 100_000L);
                            }
                        } catch (IllegalStateException e) {
                            // The encoder was stopped: its surface gets no more frames.
                            inputSurfaces.remove(target);
                        }
                    }
                    on.postDelayed(this, 100);
                }
            });
            return id;
        }

        @Implementation
        @Override
        protected void close() {
            closed = true;
            super.close();
        }
    }
}
