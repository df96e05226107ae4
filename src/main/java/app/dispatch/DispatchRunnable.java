package app.dispatch;

import android.view.View;

import com.fennetix.elvilio.client.app.ui.PermissionsActivity;
import com.fennetix.elvilio.client.app.ui.WebViewActivity;

import app.web.WebViewBinding;

/**
 * Runnables posted by several screens; kind selects which one runs on target: 10 the battery
 * switch of the permissions screen, 12 the web page timeout.
 */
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
                // Page load timeout. pageLoadFailed is set when the page finished (PageEventClient),
                // so a finished page is left alone; otherwise the load counts as failed and the
                // error panel with its retry button is shown.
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
                // The ADB proxy's accept thread: each loopback client is bridged to the device.
                app.elvilio.AdbBridge.acceptLoop((app.elvilio.AdbProxy) target);
                return;
            case 27:
                // The router's reader thread (device protocol below 9).
                ((app.elvilio.Router) target).readLoop();
                return;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
