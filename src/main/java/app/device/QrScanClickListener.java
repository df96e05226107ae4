package app.device;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.util.Log;
import android.view.View;

import app.common.ContinuationUtils;

import com.fennetix.elvilio.client.app.qrcode.CaptureActivity;
import com.fennetix.elvilio.client.app.ui.fragment.RestoreEnterKeyFragment;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import com.google.zxing.integration.android.IntentIntegrator;

import java.util.Arrays;

/**
 * Click listener for the restore-key screen. Kind 0 runs the k6.D_2 call, and any other kind opens
 * the QR capture screen.
 */
public final class QrScanClickListener implements View.OnClickListener {
    public final int kind;
    public final RestoreEnterKeyFragment fragment;

    public QrScanClickListener(RestoreEnterKeyFragment restoreEnterKeyFragment, int kind) {
        this.kind = kind;
        this.fragment = restoreEnterKeyFragment;
    }

    private void onClick$lambda$0(RestoreEnterKeyFragment this$0, View view) {
        androidx.navigation.fragment.NavHostFragment.findNavController(this$0).navigateUp();
    }

    private void onClick$lambda$1(RestoreEnterKeyFragment this$0, View view) {
        ActivityResultLauncher<Intent> launcher = this$0.getResultLauncher();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(launcher, "launcher");
        Log.d("QRScanUtil", "scan: 开始");
        ContinuationUtils.init(this$0.requireActivity());
        ContinuationUtils.cameraManager = this$0.requireActivity().getSystemService(CameraManager.class);
        IntentIntegrator integrator = new IntentIntegrator(this$0.getActivity());
        integrator.setCaptureActivity(CaptureActivity.class);
        integrator.setPrompt("请将恢复密钥二维码置于取景框内。");
        integrator.setDesiredBarcodeFormats(Arrays.asList(new String[]{"QR_CODE"}));
        int cameraId = ContinuationUtils.findCameraId();
        if (cameraId >= 0) {
            integrator.setCameraId(cameraId);
        }
        integrator.setBeepEnabled(true);
        // The scan is started once, through the launcher that delivers the result.
        launcher.launch(integrator.createScanIntent());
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
