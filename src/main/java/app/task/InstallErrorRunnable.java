/*
 * Shows a short toast with the given exception's message on the update screen, labelled as an
 * install failure for mode 0 and as an extraction failure for any other mode.
 */
package app.task;

import android.widget.Toast;

import com.fennetix.elvilio.client.app.ui.AppUpdateActivity;

public final class InstallErrorRunnable implements Runnable {
    public final Exception error;
    public final int mode;
    public final AppUpdateActivity activity;

    public InstallErrorRunnable(AppUpdateActivity appUpdateActivity, Exception exception, int mode) {
        this.mode = mode;
        this.activity = appUpdateActivity;
        this.error = exception;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AppUpdateActivity activity = this.activity;
        Exception error = this.error;
        switch (this.mode) {
            case 0: {
                int marker = AppUpdateActivity.INIT_MARKER;
                // A null message is appended as the text null.
                Toast.makeText(activity, "安装失败: " + error.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
            default:
                // AppUpdateExtractCoroutine uses mode 1 to reach this branch.
                Toast.makeText(activity, "解压失败：" + error.getMessage(), Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
