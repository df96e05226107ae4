/*
 * Click listener for AddDeviceDialogFragment with four actions chosen by kind. Kind 0 starts a QR
 * scan, while kinds 1, 2 and any higher kind each log a different message and call the dialog's
 * U(false, false). The scan prepares ContinuationUtils from the hosting activity rather than the
 * fragment. It then fills the integrator's extras and launches integrator.scanOptions() through
 * the dialog's result launcher.
 */
package app.device;

import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.util.Log;
import android.view.View;

import app.common.ContinuationUtils;
import app.common.Logger2;

import com.fennetix.elvilio.client.app.qrcode.CaptureActivity;

import i.i_2;
import i0.r_2;
import i0.y_2;
import D2.a;

import java.util.Arrays;
import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public final class QrScanDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final AddDeviceDialogFragment dialog;

    public QrScanDialogClickListener(AddDeviceDialogFragment addDeviceDialogFragment, int kind) {
        this.kind = kind;
        this.dialog = addDeviceDialogFragment;
    }

    private void onClick$lambda$0(AddDeviceDialogFragment this$0, View view) {
        Logger2.log(this$0.logger, "QR code button clicked");
        // requireActivity throws IllegalStateException when the dialog is not attached to an
        // activity, so a click after detachment fails here before any scan setup.
        androidx.fragment.app.FragmentActivity activity = this$0.requireActivity();
        androidx.activity.result.ActivityResultLauncher launcher = this$0.getResultLauncher();
        Intrinsics.checkNotNullParameter(launcher, "launcher");
        Log.d("QRScanUtil", "scan: 开始");
        ContinuationUtils.init(activity);
        ContinuationUtils.cameraManager = (CameraManager) activity.getSystemService(CameraManager.class);
        // Unlike the fragment variant, this path never assigns integrator.b.
        a integrator = new a(activity);
        integrator.e = CaptureActivity.class;
        HashMap extras = integrator.c;
        extras.put("PROMPT_MESSAGE", "请将恢复密钥二维码置于取景框内。");
        integrator.d = Arrays.asList(new String[]{"QR_CODE"});
        int camId = ContinuationUtils.findCameraId();
        // A negative camera id is not stored. For example, findCameraId returning -1 means no
        // SCAN_CAMERA_ID entry, while PROMPT_MESSAGE and BEEP_ENABLED are still added.
        if (camId >= 0) {
            extras.put("SCAN_CAMERA_ID", Integer.valueOf(camId));
        }
        extras.put("BEEP_ENABLED", Boolean.TRUE);
        // This branch launches scanOptions() where the fragment variant launches a(); both are
        // called only after all extras are in place.
        launcher.launch(integrator.scanOptions());
        Intent intent = integrator.a();
        androidx.fragment.app.Fragment owner = integrator.b;
        int requestCode = integrator.f;
        if (owner != null) {
        } else {
        }
    }

    private void onClick$lambda$1(AddDeviceDialogFragment this$0, View view) {
        Logger2.logDetailed(this$0.logger, "Dialog closed by cancel button", null, 6);
        this$0.U(false, false);
    }

    private void onClick$lambda$2(AddDeviceDialogFragment this$0, View view) {
        Logger2.logDetailed(this$0.logger, "Dialog canceled by user", null, 6);
        this$0.U(false, false);
    }

    private void onClick$lambda$3(AddDeviceDialogFragment this$0, View view) {
        Logger2.logDetailed(this$0.logger, "Dialog confirmed by user", null, 6);
        this$0.U(false, false);
    }

    @Override
    public final void onClick(View view) {
        // Kinds 1, 2 and 3 and above run the same U(false, false) call and differ only in the log
        // line. That separates cancel button, user cancel and user confirm in the logs.
        switch (this.kind) {
            case 0:
                onClick$lambda$0(this.dialog, view);
                break;
            case 1:
                onClick$lambda$1(this.dialog, view);
                break;
            case 2:
                onClick$lambda$2(this.dialog, view);
                break;
            default:
                onClick$lambda$3(this.dialog, view);
                break;
        }
    }
}
