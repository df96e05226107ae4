package app.device;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.util.Log;
import android.view.View;

import app.common.ContinuationUtils;
import app.common.Logger2;

import com.fennetix.elvilio.client.app.qrcode.CaptureActivity;

import androidx.fragment.app.FragmentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import com.journeyapps.barcodescanner.ScanOptions;

import java.util.Arrays;

/**
 * Click listener for the add-device dialog. Kind 0 opens the QR capture screen. Kinds 1, 2 and any
 * other value each log their own message and then call U(false, false) on the dialog.
 */
public final class QrScanDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final AddDeviceDialogFragment dialog;

    public QrScanDialogClickListener(AddDeviceDialogFragment addDeviceDialogFragment, int kind) {
        this.kind = kind;
        this.dialog = addDeviceDialogFragment;
    }

    private void onClick$lambda$0(AddDeviceDialogFragment this$0, View view) {
        Logger2.log(this$0.logger, "QR code button clicked");
        FragmentActivity activity = this$0.requireActivity();
        ActivityResultLauncher<ScanOptions> launcher = this$0.getResultLauncher();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(launcher, "launcher");
        Log.d("QRScanUtil", "scan: 开始");
        ContinuationUtils.init(activity);
        ContinuationUtils.cameraManager = (CameraManager) activity.getSystemService(CameraManager.class);
        ScanOptions integrator = new ScanOptions();
        integrator.setCaptureActivity(CaptureActivity.class);
        integrator.setPrompt("请将恢复密钥二维码置于取景框内。");
        integrator.setDesiredBarcodeFormats(Arrays.asList(new String[]{"QR_CODE"}));
        int camId = ContinuationUtils.findCameraId();
        if (camId >= 0) {
            integrator.setCameraId(camId);
        }
        integrator.setBeepEnabled(true);
        // The scan is started once, through the launcher that delivers the result.
        launcher.launch(integrator);
    }

    /**
     * Kinds 1 to 3 differ only in the message they log.
     */
    private void onClick$lambda$1(AddDeviceDialogFragment this$0, View view) {
        Logger2.logDetailed(this$0.logger, "Dialog closed by cancel button", null, 6);
        this$0.dismiss();
    }

    private void onClick$lambda$2(AddDeviceDialogFragment this$0, View view) {
        Logger2.logDetailed(this$0.logger, "Dialog canceled by user", null, 6);
        this$0.dismiss();
    }

    private void onClick$lambda$3(AddDeviceDialogFragment this$0, View view) {
        Logger2.logDetailed(this$0.logger, "Dialog confirmed by user", null, 6);
        this$0.dismiss();
    }

    @Override
    public final void onClick(View view) {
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
