/*
 * Callback for a multi-permission request result, which resumes a waiting coroutine with whether
 * every permission was granted. It first unregisters the launcher that made the request. If any
 * permission was refused, it looks for a requested permission that is still not granted and has no
 * rationale to show. If one is found, it shows a single dialog offering to open the app's
 * settings. The continuation is then resumed with false; an empty or fully granted result resumes
 * it with true.
 */
package app.ui2;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.fennetix.elvilio.client.R;
import com.fennetix.elvilio.client.app.ClientAppMainActivity;

import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PermissionResultHandler implements Function1 {
    public final ActivityResultLauncher permissionHelper;
    public final Continuation $result;
    public final String[] $permissions;
    public final ClientAppMainActivity $this_checkPermissions;

    /**
     * permissionHelper is the launcher for this one request; result is the suspended caller,
     * resumed exactly once with a Boolean by invoke.
     */
    public PermissionResultHandler(ActivityResultLauncher permissionHelper, Continuation continuation, String[] strArr, ClientAppMainActivity clientAppMainActivity) {
        this.permissionHelper = permissionHelper;
        this.$result = continuation;
        this.$permissions = strArr;
        this.$this_checkPermissions = clientAppMainActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String str;
        String str2;
        Map map = (Map) obj;
        Intrinsics.checkNotNullParameter(map, "result");
        // Unregistering before anything else makes the launcher single-use: each permission check
        // registers a fresh one.
        this.permissionHelper.unregister();
        if (!map.isEmpty()) {
            Iterator it = map.entrySet().iterator();
            while (it.hasNext()) {
                if (!((Boolean) ((Map.Entry) it.next()).getValue()).booleanValue()) {
                    for (String str3 : this.$permissions) {
                        ClientAppMainActivity clientAppMainActivity = this.$this_checkPermissions;
                        // No rationale to show together with not granted (0 is the granted value)
                        // means asking again will not bring up the system prompt, so the settings
                        // dialog is the only remaining route.
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(clientAppMainActivity, str3) && ActivityCompat.checkSelfPermission(clientAppMainActivity, str3) != 0) {
                            str = clientAppMainActivity.getString(R.string.permission_denied_title);
                            Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                            str2 = clientAppMainActivity.getString(R.string.permission_denied_message);
                            Intrinsics.checkNotNullExpressionValue(str2, "getString(...)");
                            // The wording is chosen from the first requested permission only,
                            // using case-sensitive checks in the order CAMERA, LOCATION, AUDIO,
                            // with a generic title and message as the fallback.
                            if (StringsKt.contains(this.$permissions[0], "CAMERA", false)) {
                                str = clientAppMainActivity.getString(R.string.permission_denied_camera_title);
                                str2 = clientAppMainActivity.getString(R.string.permission_denied_camera_message);
                            } else if (StringsKt.contains(this.$permissions[0], "LOCATION", false)) {
                                str = clientAppMainActivity.getString(R.string.permission_denied_location_title);
                                str2 = clientAppMainActivity.getString(R.string.permission_denied_location_message);
                            } else if (StringsKt.contains(this.$permissions[0], "AUDIO", false)) {
                                str = clientAppMainActivity.getString(R.string.permission_denied_audio_title);
                                str2 = clientAppMainActivity.getString(R.string.permission_denied_audio_message);
                            }
                            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(clientAppMainActivity);
                            builder.setTitle(str);
                            builder.setMessage(str2);
                            String string = clientAppMainActivity.getString(R.string.go_to_settings);
                            PermissionDialogListener permissionDialogListener = new PermissionDialogListener(0, clientAppMainActivity);
                            builder.setPositiveButton(string, permissionDialogListener);
                            builder.setNegativeButton(clientAppMainActivity.getString(R.string.cancel), null);
                            builder.create().show();
                            // The break stops the search after one permission, so at most one
                            // dialog appears even when several permissions qualify.
                            break;
                        }
                    }
                    // Any refusal gives false, whether or not a dialog was shown. For example, a
                    // first-time denial with a rationale still to show returns false with no
                    // dialog.
                    this.$result.resumeWith(Boolean.FALSE);
                    return Unit.INSTANCE;
                }
            }
        }
        // Reached when the map is empty or every value is true.
        this.$result.resumeWith(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
