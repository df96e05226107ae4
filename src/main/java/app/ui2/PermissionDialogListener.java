/*
 * Dialog button listener with two actions picked by kind. Kind 0 opens the system app-details
 * settings page for the activity's own package, so the user can grant permissions there. Every
 * other kind resumes the continuation held in target with an InterruptedException failure, so the
 * suspended caller throws instead of returning.
 */
package app.ui2;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.fennetix.elvilio.client.app.ClientAppMainActivity;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public PermissionDialogListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                ClientAppMainActivity clientAppMainActivity = (ClientAppMainActivity) this.target;
                // The package: URI points the settings screen at this app and no other.
                intent.setData(Uri.parse("package:" + clientAppMainActivity.getPackageName()));
                clientAppMainActivity.startActivity(intent);
                return;
            default:
                Object failure = ResultKt.createFailure(new InterruptedException());
                ((Continuation) this.target).resumeWith(failure);
                return;
        }
    }
}
