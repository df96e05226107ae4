/*
 * Acts as a dialog button callback. i receives the dialog and the clicked index and uses neither
 * beyond casting them and a non-null check on the dialog. It then passes the stored permission
 * array to a on the activity's requestPermissionLauncher. The array reference is kept as passed to
 * the constructor.
 */
package app.task;

import android.content.DialogInterface;

import com.fennetix.elvilio.client.app.ui.PermissionsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionRequestListener implements e6.c_2 {
    public final PermissionsActivity activity;
    public final String[] permissions;

    public PermissionRequestListener(PermissionsActivity permissionsActivity, String[] permissions) {
        this.activity = permissionsActivity;
        this.permissions = permissions;
    }

    @Override
    public final Object i(Object dialog, Object which) {
        DialogInterface dialogInterface = (DialogInterface) dialog;
        ((Integer) which).getClass();
        DeviceServiceHolder companion = PermissionsActivity.Companion;
        Intrinsics.checkNotNullParameter(dialogInterface, "<unused var>");
        this.activity.requestPermissionLauncher.a(this.permissions);
        return P5.F_2.a;
    }
}
