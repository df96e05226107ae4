/*
 * Handles the result of configuring a camera capture session for a CameraStreamer. On failure it
 * logs and stops the stream. On success it stores the session in the streamer, builds a capture
 * request for the stored camera id and template against the streamer's surface, and starts it as a
 * repeating request. Any exception during that setup also stops the stream.
 */
package app.elvilio;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;
import android.util.Log;
import android.view.Surface;
import app.base.LazyValue;
import kotlin.jvm.internal.Intrinsics;

public final class CaptureSessionCallback extends CameraCaptureSession.StateCallback {

   public final CameraStreamer owner;
   public final String cameraId;
   public final int templateType;

   public CaptureSessionCallback(CameraStreamer owner, String cameraId, int templateType) {
      this.owner = owner;
      this.cameraId = cameraId;
      this.templateType = templateType;
   }

   @Override
   public final void onConfigureFailed(CameraCaptureSession session) {
      Intrinsics.checkNotNullParameter(session, "session");
      Log.e("CameraServer", "Session configure failed");
      this.owner.stopStream();
   }

   @Override
   public final void onConfigured(CameraCaptureSession session) {
      Intrinsics.checkNotNullParameter(session, "session");
      Log.d("CameraServer", "CaptureSession onConfigured");
      CameraStreamer streamer = this.owner;
      // The session is stored before the request is built, so the streamer holds it even when the
      // setup below fails and stopStream runs.
      streamer.captureSession = session;

      try {
         CameraManager manager = (CameraManager)((LazyValue)streamer.holder).getValue();
         CameraDevice device = (CameraDevice)streamer.cameraDevice;
         // The device and the surface must already be set on the streamer; checkNotNull throws if
         // either is missing, and the catch below turns that into stopStream.
         Intrinsics.checkNotNull(device);
         String cameraId = this.cameraId;
         Surface surface = (Surface)streamer.inputBuffer;
         Intrinsics.checkNotNull(surface);
         CaptureRequest request = CameraStreamer.buildCaptureRequest(manager, device, cameraId, surface, this.templateType).build();
         Handler handler = (Handler)streamer.encoderState;
         // No per-frame capture listener is passed; the handler comes from the streamer's
         // encoderState field.
         session.setRepeatingRequest(request, null, handler);
      } catch (Exception e) {
         Log.e("CameraServer", "onConfigured Exception", e);
         streamer.stopStream();
      }

   }
}
