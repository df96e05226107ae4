/*
 * Camera device state listener tied to one CameraStreamer, a camera id and a session id. When the
 * device opens, it stores the device in the streamer and requests a capture session on the
 * streamer's input surface, using a CaptureSessionCallback that carries the same ids. API 28 and
 * later build a SessionConfiguration; older releases use the surface-list overload with the
 * streamer's handler. An exception during that setup, a disconnect, or a device error each end in
 * stopStream after logging under the CameraServer tag.
 */
package app.elvilio;

import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SessionStateCallback extends CameraDevice.StateCallback {
   public final CameraStreamer session;
   public final String cameraId;
   public final int sessionId;

   public SessionStateCallback(CameraStreamer session, String cameraId, int sessionId) {
      this.session = session;
      this.cameraId = cameraId;
      this.sessionId = sessionId;
   }

   @Override
   public final void onOpened(CameraDevice camera) {
      Intrinsics.checkNotNullParameter(camera, "camera");
      // Stored first because both branches read the device back from session.cameraDevice before
      // creating the session.
      this.session.cameraDevice = camera;
      CaptureSessionCallback callback = new CaptureSessionCallback(this.session, this.cameraId, this.sessionId);

      try {
         List surfaces;
         // SessionConfiguration and createCaptureSession(SessionConfiguration) exist only from API
         // 28, so older devices take the else branch.
         if (Build.VERSION.SDK_INT >= 28) {
            Surface surface = (Surface) this.session.inputBuffer;
            // checkNotNull throws NullPointerException for a missing surface; as an Exception, it
            // is caught below and stops the stream.
            Intrinsics.checkNotNull(surface);
            surfaces = n2.l_2.E(surface);

            ArrayList config = new ArrayList<>();
            for (Surface it : (List<Surface>) surfaces) {
               // Each entry of surfaces gets its own OutputConfiguration.
               config.add(new OutputConfiguration(it));
            }

            SessionConfigurationFactory.noop();
            Handler handler = (Handler) this.session.encoderState;
            // encoderState must hold a Handler here; a null value throws and is handled by the
            // same catch.
            Intrinsics.checkNotNull(handler);
            SessionConfiguration configuration = SessionConfigurationFactory.create(config, new N.b_2(handler), callback);

            CameraDevice device = (CameraDevice) this.session.cameraDevice;
            Intrinsics.checkNotNull(device);
            device.createCaptureSession(configuration);
         } else {
            Surface surface = (Surface) this.session.inputBuffer;
            Intrinsics.checkNotNull(surface);
            surfaces = n2.l_2.E(surface);
            CameraDevice device = (CameraDevice) this.session.cameraDevice;
            Intrinsics.checkNotNull(device);
            // On this path the handler from encoderState is passed on without a null check.
            device.createCaptureSession(surfaces, callback, (Handler) this.session.encoderState);
         }
      } catch (Exception e) {
         Log.e("CameraServer", "createCaptureSession Exception", e);
         this.session.stopStream();
      }
   }

   @Override
   public final void onDisconnected(CameraDevice camera) {
      Intrinsics.checkNotNullParameter(camera, "camera");
      Log.e("CameraServer", "Camera onDisconnected");
      this.session.stopStream();
   }

   @Override
   public final void onError(CameraDevice camera, int error) {
      Intrinsics.checkNotNullParameter(camera, "camera");
      // error is the numeric CameraDevice.StateCallback error code. The stream stops whatever its
      // value.
      Log.e("CameraServer", "Camera onError: " + error);
      this.session.stopStream();
   }
}
