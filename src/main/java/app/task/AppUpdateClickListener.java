/*
 * Handles the two buttons of the update screen, chosen by mode. Mode 0 closes the activity. Any
 * other mode swaps the action button for the download layout and starts the download from the URL
 * held in the activity's downloadState, and falls back to the failure view if that fails.
 */
package app.task;

import android.util.Log;
import android.view.View;

import app.update.DownloadState;

import com.fennetix.elvilio.client.app.ui.AppUpdateActivity;
import kotlin.jvm.internal.Intrinsics;

public final class AppUpdateClickListener implements View.OnClickListener {
    public final int mode;
    public final AppUpdateActivity activity;

    public AppUpdateClickListener(AppUpdateActivity appUpdateActivity, int mode) {
        this.mode = mode;
        this.activity = appUpdateActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String url;
        AppUpdateActivity activity = this.activity;
        switch (this.mode) {
            case 0: {
                int marker = AppUpdateActivity.INIT_MARKER;
                activity.finish();
                return;
            }
            default: {
                int marker = AppUpdateActivity.INIT_MARKER;
                try {
                    // A click handler runs on the UI thread, where runOnUiThread runs this at
                    // once, so the button is hidden before startDownload is called.
                    activity.runOnUiThread(new AppUpdateViewRunnable(activity, 0));
                    DownloadState downloadState = activity.downloadState;
                    if (downloadState != null) {
                        url = downloadState.url;
                    } else {
                        url = null;
                    }
                    // Throws when downloadState or its url is null, and the catch below turns that
                    // into the failure view; any exception from startDownload lands there too.
                    Intrinsics.checkNotNull(url);
                    activity.startDownload(url);
                    return;
                } catch (Exception e) {
                    Log.e("TAG", "onCreate: ", e);
                    // No release to download (the check failed or has not ended): the button comes back with the failure toast.
                    activity.runOnUiThread(new AppUpdateViewRunnable(activity, 2));
                    return;
                }
            }
        }
    }
}
