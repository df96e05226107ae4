package app.task;

import android.content.DialogInterface;

import com.fennetix.elvilio.client.app.ui.PermissionsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog button callback that launches the stored permission request.
 */
public final class PermissionRequestListener implements Function2 {
    public final PermissionsActivity activity;
    public final String[] permissions;

    public PermissionRequestListener(PermissionsActivity permissionsActivity, String[] permissions) {
        this.activity = permissionsActivity;
        this.permissions = permissions;
    }

    @Override
    public final Object invoke(Object dialog, Object which) {
        DialogInterface dialogInterface = (DialogInterface) dialog;
        ((Integer) which).getClass();
        PermissionsActivity.Companion companion = PermissionsActivity.Companion;
        Intrinsics.checkNotNullParameter(dialogInterface, "<unused var>");
        // Every click requests the same array, so the permissions are fixed when the listener is
        // created.
        this.activity.requestPermissionLauncher.launch(this.permissions);
        return Unit.INSTANCE;
    }
}
