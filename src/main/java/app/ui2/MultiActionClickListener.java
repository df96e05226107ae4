/*
 * Click listener whose action depends on kind. Kind 0 dismisses a popup and opens the add-device
 * dialog. Kind 1 dismisses a popup and runs a callback. Kind 2 starts deletion of the selected
 * device and dismisses the popup. Every other kind throttles clicks through a shared timestamp
 * before passing the view to a callback.
 */
package app.ui2;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.lifecycle.LifecycleOwnerKt;

import com.fennetix.elvilio.client.app.ClientAppMainActivity;
import com.fennetix.elvilio.client.app.ui.DeleteDeviceActivity;

import app.task.DeviceDeletionTimeoutTask;

import app.device.AddDeviceDialogFragment;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.StateFlow;

import app.usb.DeviceConfig;

/**
 * Click listener whose action is selected by {@code kind}; {@code target} and
 * {@code payload} hold the objects that action works on.
 */
public final class MultiActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object payload;
    public final Object target;

    /**
     * Which classes target and payload must be depends on kind, and the casts in onClick fail if
     * they do not match. Kinds 0 and 1 need a PopupWindow in target. The default kind needs a
     * Ref.LongRef in target and a Function1 in payload.
     */
    public MultiActionClickListener(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    /**
     * Sets up kind 2: the delete-device activity in payload and the popup to close in target.
     */
    public MultiActionClickListener(Activity deleteDeviceActivity, PopupWindow popup) {
        this.kind = 2;
        this.payload = deleteDeviceActivity;
        this.target = popup;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.target;
        Object obj2 = this.payload;
        switch (this.kind) {
            case 0:
                ClientAppMainActivity.Companion companion = ClientAppMainActivity.Companion;
                ((PopupWindow) obj).dismiss();
                new AddDeviceDialogFragment().show(((ClientAppMainActivity) obj2).getSupportFragmentManager(), "AddDeviceDialog");
                return;
            case 1:
                ((PopupWindow) obj).dismiss();
                ((Function0) obj2).invoke();
                return;
            case 2:
                DeleteDeviceActivity deleteDeviceActivity = (DeleteDeviceActivity) ((Activity) obj2);
                // The serial number comes from the current devices list at the component's
                // selectedIndex, which must be a valid index into that list when the click
                // arrives.
                String str = ((DeviceConfig) ((List) ((StateFlow) deleteDeviceActivity.getClientComponent().viewModel.devicesFlow).getValue()).get(deleteDeviceActivity.getClientComponent().selectedIndex)).serialNumber;
                // The deletion task runs in the activity's lifecycle scope and is given the serial
                // number read just now, so a later change of selection does not affect it.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(deleteDeviceActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeviceDeletionTimeoutTask(deleteDeviceActivity, str, null));
                ((PopupWindow) obj).dismiss();
                return;
            default:
                // Ignore clicks that come within two seconds of the last handled one
                long currentTimeMillis = System.currentTimeMillis();
                Ref.LongRef longRef = (Ref.LongRef) obj;
                // Example: last handled at 10000 ms. A click at 11500 is ignored (1500 < 2000). A
                // click at 12000 is handled and stores 12000. Listeners built with the same
                // LongRef share one throttle window.
                if (currentTimeMillis - longRef.element >= 2000L) {
                    longRef.element = currentTimeMillis;
                    Intrinsics.checkNotNull(view);
                    ((Function1) obj2).invoke(view);
                    return;
                }
                return;
        }
    }
}
