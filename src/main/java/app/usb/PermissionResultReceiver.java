/*
 * A broadcast receiver whose behaviour depends on mode, which the chosen constructor sets. Mode 0
 * takes a U5.k callback and a UsbPermissionManager. When the permission-result action arrives, it
 * asks the manager whether permission is now held, passes that Boolean to the callback and
 * unregisters itself, so each instance answers one request. Mode 1 takes a W0.e_2 and only looks
 * at the package named in the intent data.
 */
package app.usb;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionResultReceiver extends BroadcastReceiver {
    public final int mode;
    public Object callback;
    public final Object owner;

    public PermissionResultReceiver(W0.e_2 target) {
        this.mode = 1;
        this.owner = target;
    }

    public PermissionResultReceiver(U5.k kVar, UsbPermissionManager usbPermissionManager) {
        this.mode = 0;
        this.callback = kVar;
        this.owner = usbPermissionManager;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        int mode = this.mode;
        Object owner = this.owner;
        switch(mode)
        {
            case 0:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                if (Intrinsics.areEqual(intent.getAction(), "com.fennetix.elvilio.REQUEST_DEVICE_PERMISSION_RESULT")) {
                    Boolean hasPermission = ((UsbPermissionManager) owner).hasPermission(context);
                    U5.k kVar = (U5.k) this.callback;
                    kVar.g(hasPermission);
                    // The receiver unregisters after the first matching broadcast, so a later
                    // result broadcast never reaches this callback a second time.
                    context.unregisterReceiver(this);
                    return;
                }
                // A broadcast with any other action is ignored, and the receiver stays registered
                // for the real result.
                return;
            default:
                // reacts to changes of the Google Play services package
                Uri data = intent.getData();
                if ("com.google.android.gms".equals(data != null ? data.getSchemeSpecificPart() : null))
                {
                    Object state = ((W0.e_2) owner).j_2;
                    throw null;
                }
                break;
        }
    }
}
