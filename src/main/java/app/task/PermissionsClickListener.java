/*
 * Dispatches the buttons of the permissions screen by action: 0 closes it, 1 asks to ignore
 * battery optimizations, 2 requests camera, 3 location, 4 location plus background location, and
 * any other value audio. Each permission action passes a permission array and title and message
 * string resources to requestPermissionsWithRationale.
 */
package app.task;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.fennetix.elvilio.client.app.ui.PermissionsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionsClickListener implements View.OnClickListener {
    public final int action;
    public final PermissionsActivity activity;

    public PermissionsClickListener(PermissionsActivity permissionsActivity, int action) {
        this.action = action;
        this.activity = permissionsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PermissionsActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                PermissionsCompanion companion = PermissionsActivity.Companion;
                activity.finish();
                return;
            }
            case 1: {
                PermissionsCompanion companion = PermissionsActivity.Companion;
                // Only asks when the app is not already exempt; otherwise the click does nothing.
                if (!activity.isBatteryOptimizationIgnored()) {
                    Intent intent = new Intent();
                    intent.setAction("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
                    // The data URI names this app as package:<package name>, so the settings
                    // request concerns this package.
                    intent.setData(Uri.parse("package:" + activity.getPackageName()));
                    // The intent goes to requestMultiplePermissionsLauncher.a, not to
                    // startActivity.
                    activity.requestMultiplePermissionsLauncher.a(intent);
                }
                return;
            }
            case 2: {
                String[] permissions = PermissionsActivity.cameraPermissions;
                // The numbers are resource IDs passed to getString; checkNotNullExpressionValue
                // throws if getString returns null.
                String title = activity.getString(2131952028);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                String message = activity.getString(2131952027);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                activity.requestPermissionsWithRationale(title, message, permissions);
                return;
            }
            case 3: {
                PermissionsCompanion companion = PermissionsActivity.Companion;
                String[] permissions = PermissionsActivity.locationPermissions;
                // Actions 3 and 4 share this title, this message and the same locationPermissions
                // array.
                String title = activity.getString(2131952034);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                String message = activity.getString(2131952033);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                activity.requestPermissionsWithRationale(title, message, permissions);
                return;
            }
            case 4: {
                PermissionsCompanion companion = PermissionsActivity.Companion;
                String[] permissions = PermissionsActivity.locationPermissions;
                String title = activity.getString(2131952034);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                String message = activity.getString(2131952033);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                // The foreground request is made first; on API 29 and up the background request
                // follows in the same click.
                activity.requestPermissionsWithRationale(title, message, permissions);
                // Background location is requested separately from Android 10 (API 29) on
                if (Build.VERSION.SDK_INT >= 29) {
                    String[] backgroundPermissions = PermissionsActivity.backgroundLocationPermissions;
                    // The background request uses its own title and message resources, separate
                    // from the foreground pair.
                    String backgroundTitle = activity.getString(2131952106);
                    Intrinsics.checkNotNullExpressionValue(backgroundTitle, "getString(...)");
                    String backgroundMessage = activity.getString(2131951928);
                    Intrinsics.checkNotNullExpressionValue(backgroundMessage, "getString(...)");
                    activity.requestPermissionsWithRationale(backgroundTitle, backgroundMessage, backgroundPermissions);
                }
                return;
            }
            default: {
                // Any action other than 0 to 4 ends here with the audio request.
                String[] permissions = PermissionsActivity.audioPermissions;
                String title = activity.getString(2131952038);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                String message = activity.getString(2131952037);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                activity.requestPermissionsWithRationale(title, message, permissions);
                return;
            }
        }
    }
}
