/*
 * Click listener for RestoreEnterKeyFragment. Kind 0 calls k on the object k6.D_2.l returns for
 * the fragment, and any other kind starts a QR scan. The scan path first prepares
 * ContinuationUtils with the host and its CameraManager. It then fills the integrator's extras and
 * format list and launches the integrator's intent through the fragment's result launcher.
 */
package app.device;

import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.util.Log;
import android.view.View;

import app.common.ContinuationUtils;

import com.fennetix.elvilio.client.app.qrcode.CaptureActivity;
import com.fennetix.elvilio.client.app.ui.fragment.RestoreEnterKeyFragment;

import i0.r_2;
import i0.y_2;
import D2.a;

import java.util.Arrays;
import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public final class QrScanClickListener implements View.OnClickListener {
    public final int kind;
    public final RestoreEnterKeyFragment fragment;

    public QrScanClickListener(RestoreEnterKeyFragment restoreEnterKeyFragment, int kind) {
        this.kind = kind;
        this.fragment = restoreEnterKeyFragment;
    }

    private void onClick$lambda$0(RestoreEnterKeyFragment this$0, View view) {
        k6.D_2.l(this$0).k();
    }

    private void onClick$lambda$1(RestoreEnterKeyFragment this$0, View view) {
        androidx.activity.result.ActivityResultLauncher launcher = this$0.getResultLauncher();
        Intrinsics.checkNotNullParameter(launcher, "launcher");
        Log.d("QRScanUtil", "scan: 开始");
        ContinuationUtils.init(this$0.N());
        ContinuationUtils.cameraManager = this$0.N().getSystemService(CameraManager.class);
        a integrator = new a(this$0.g());
        // The fragment is stored in integrator.b here; the dialog variant in
        // QrScanDialogClickListener leaves this field unset.
        integrator.b = this$0;
        integrator.e = CaptureActivity.class;
        HashMap extras = integrator.c;
        extras.put("PROMPT_MESSAGE", "请将恢复密钥二维码置于取景框内。");
        integrator.d = Arrays.asList(new String[]{"QR_CODE"});
        int cameraId = ContinuationUtils.findCameraId();
        // Only a non-negative id is stored. A negative result from findCameraId leaves
        // SCAN_CAMERA_ID out of the extras entirely.
        if (cameraId >= 0) {
            extras.put("SCAN_CAMERA_ID", cameraId);
        }
        extras.put("BEEP_ENABLED", Boolean.TRUE);
        // The launched intent is built by a() after every extra and the QR_CODE format list are
        // set, so it carries all of them.
        launcher.launch(integrator.a());
        Intent intent = integrator.a();
        androidx.fragment.app.Fragment owner = integrator.b;
        int requestCode = integrator.f;
        if (owner != null) {
        } else {
        }
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                onClick$lambda$0(this.fragment, view);
                break;
            default:
                onClick$lambda$1(this.fragment, view);
                break;
        }
    }
}
