package app.common;

import android.app.Activity;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Log;

/** Camera lookup for the QR scanner (log tag "QRScanUtil"). */
public final class ContinuationUtils {
    public static Activity activity;
    public static CameraManager cameraManager;

    private ContinuationUtils() {
    }

    public static void init(Activity host) {
        activity = host;
    }

    /** The index of the first back-facing camera, or -1 when there is none or it cannot be read. */
    public static int findCameraId() {
        if (cameraManager == null) {
            return -1;
        }
        try {
            String[] ids = cameraManager.getCameraIdList();
            for (int i = 0; i < ids.length; i++) {
                Integer facing = cameraManager.getCameraCharacteristics(ids[i]).get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                    return i;
                }
            }
        } catch (Exception e) {
            Log.e("QRScanUtil", "findCameraId", e);
        }
        return -1;
    }
}
