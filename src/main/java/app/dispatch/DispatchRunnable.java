package app.dispatch;

import android.view.View;

import com.fennetix.elvilio.client.app.ui.PermissionsActivity;
import com.fennetix.elvilio.client.app.ui.WebViewActivity;

import app.web.WebViewBinding;

/** Runnables posted by several screens; {@code kind} selects which one runs on {@code target}. */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 10: {
                // Back from the battery-optimization settings: show the current exemption state.
                PermissionsActivity activity = (PermissionsActivity) target;
                activity.binding.switchOne.setChecked(activity.isBatteryOptimizationIgnored());
                return;
            }
            case 12: {
                // Page load timeout: a page that has not finished counts as failed.
                WebViewActivity activity = (WebViewActivity) target;
                if (activity.pageLoadFailed) {
                    return;
                }
                activity.timedOut = true;
                WebViewBinding binding = activity.binding;
                binding.loadingLayout.setVisibility(View.GONE);
                binding.webView.setVisibility(View.INVISIBLE);
                binding.errorLayout.setVisibility(View.VISIBLE);
                binding.retryButton.setVisibility(View.VISIBLE);
                return;
            }
            case 24:
                // AdbProxy's accept thread: bridge each loopback client to the device.
                app.elvilio.AdbBridge.acceptLoop((app.elvilio.AdbProxy) target);
                return;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
