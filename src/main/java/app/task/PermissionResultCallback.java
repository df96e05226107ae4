/*
 * Receives activity results for PermissionsActivity, and the variant fixed at construction decides
 * how the result is read. Variant 0 reads the result as a map from permission name to granted
 * flag. For camera, audio recording, background location and the two foreground location
 * permissions, it sets the matching settings switch to that flag and calls
 * showCameraRationaleDialog with two string resources for each denied one. Any other variant
 * ignores the result content. It posts a DispatchRunnable built from code 10 and the activity to
 * the main looper, to run after one second.
 */
package app.task;

import android.os.Handler;
import android.os.Looper;

import com.fennetix.elvilio.client.app.ui.PermissionsActivity;

import app.dispatch.DispatchRunnable;
import app.ui3.SettingsBinding;

import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionResultCallback implements f.b_2 {
    public final int variant;
    public final PermissionsActivity activity;

    public PermissionResultCallback(PermissionsActivity permissionsActivity, int variant) {
        this.variant = variant;
        this.activity = permissionsActivity;
    }

    @Override
    public final void r(Object result) {
        switch (this.variant) {
            case 0:
                Map map = (Map) result;
                DeviceServiceHolder companion = PermissionsActivity.Companion;
                Set<Map.Entry> entrySet = map.entrySet();
                PermissionsActivity permissionsActivity = this.activity;
                // Entries are handled one at a time. A result with three denied listed permissions
                // therefore calls showCameraRationaleDialog three times in turn.
                for (Map.Entry entry : entrySet) {
                    String permission = (String) entry.getKey();
                    // Unboxing throws NullPointerException if an entry maps to null.
                    boolean booleanValue = ((Boolean) entry.getValue()).booleanValue();
                    switch (permission) {
                        // These two cases break out of the switch into the shared code after it.
                        // Every other case ends with continue and skips that code.
                        case "android.permission.ACCESS_FINE_LOCATION":
                            break;
                        case "android.permission.ACCESS_COARSE_LOCATION":
                            break;
                        case "android.permission.CAMERA":
                            SettingsBinding settingsBinding3 = permissionsActivity.binding;
                            if (settingsBinding3 != null) {
                                settingsBinding3.switchThree.setChecked(booleanValue);
                                if (!booleanValue) {
                                    String string5 = permissionsActivity.getString(2131952028);
                                    Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                                    String string6 = permissionsActivity.getString(2131952027);
                                    Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                                    permissionsActivity.showCameraRationaleDialog(string5, string6);
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            continue;
                        case "android.permission.RECORD_AUDIO":
                            SettingsBinding settingsBinding2 = permissionsActivity.binding;
                            if (settingsBinding2 != null) {
                                settingsBinding2.switchFive.setChecked(booleanValue);
                                if (!booleanValue) {
                                    String string3 = permissionsActivity.getString(2131952038);
                                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                                    String string4 = permissionsActivity.getString(2131952037);
                                    Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                                    permissionsActivity.showCameraRationaleDialog(string3, string4);
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            continue;
                        case "android.permission.ACCESS_BACKGROUND_LOCATION":
                            SettingsBinding settingsBinding4 = permissionsActivity.binding;
                            if (settingsBinding4 != null) {
                                settingsBinding4.switchTwo.setChecked(booleanValue);
                                if (!booleanValue) {
                                    String string7 = permissionsActivity.getString(2131952021);
                                    Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
                                    String string8 = permissionsActivity.getString(2131952022);
                                    Intrinsics.checkNotNullExpressionValue(string8, "getString(...)");
                                    permissionsActivity.showCameraRationaleDialog(string7, string8);
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            continue;
                        // A permission not named here, such as android.permission.READ_CONTACTS,
                        // leaves every switch unchanged.
                        default:
                            continue;
                    }
                    // Fine and coarse location share one switch
                    SettingsBinding settingsBinding = permissionsActivity.binding;
                    if (settingsBinding != null) {
                        // When both location permissions appear in one result, each sets
                        // switchFour in turn. With fine granted and coarse denied, the entry
                        // iterated last decides the final state, and a dialog is still shown for
                        // the denied entry.
                        settingsBinding.switchFour.setChecked(booleanValue);
                        if (!booleanValue) {
                            String string = permissionsActivity.getString(2131952034);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            String string2 = permissionsActivity.getString(2131952033);
                            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                            permissionsActivity.showCameraRationaleDialog(string, string2);
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            default:
                androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) result;
                DeviceServiceHolder companion2 = PermissionsActivity.Companion;
                // Waits 1000 ms before running. The result object itself is never read, so the
                // same runnable is posted whatever the result code.
                new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(10, this.activity), 1000L);
                return;
        }
    }
}
