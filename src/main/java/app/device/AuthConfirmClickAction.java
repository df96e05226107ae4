/*
 * Click action shared by two add-device dialog buttons and chosen by kind: kind 0 handles
 * authentication confirm, and any other kind handles device-name confirm. Each branch logs the
 * click and passes a new coroutine object to x7.x_2.s.
 */
package app.device;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.common.Logger2;
import app.common.MainBinding;
import app.ui3.AddDeviceBinding;
import app.usb.ClientViewModel;

import m0.a;
import kotlin.jvm.internal.Intrinsics;

public final class AuthConfirmClickAction implements e6.b_2 {
    public final int kind;
    public final AddDeviceDialogFragment dialog;
    public final AddDeviceBinding tabs;

    public AuthConfirmClickAction(AddDeviceDialogFragment addDeviceDialogFragment, AddDeviceBinding addDeviceBinding, int kind) {
        this.kind = kind;
        this.dialog = addDeviceDialogFragment;
        this.tabs = addDeviceBinding;
    }

    private Object invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        AddDeviceDialogFragment addDeviceDialogFragment = this.dialog;
        Logger2.logDetailed(addDeviceDialogFragment.logger, "Device name confirm button clicked", null, 6);
        // If getText returns null, String.valueOf yields the text "null" rather than throwing.
        String deviceName = String.valueOf(((AppCompatEditText) ((MainBinding) this.tabs.mainBinding).nameInput).getText());
        ClientViewModel clientViewModel = addDeviceDialogFragment.viewModel;
        if (clientViewModel != null) {
            a scope = androidx.lifecycle.Y_2.g(clientViewModel);
            E7.f_2 defaultDispatcher = x7.G_2.a;
            x7.x_2.s(scope, C7.p_2.a, null, new AddHostCoroutine(addDeviceDialogFragment, deviceName, null), 2);
            // U(false, false) is called right after the launch call, without waiting for
            // AddHostCoroutine to finish.
            addDeviceDialogFragment.U(false, false);
            return P5.F_2.a;
        }
        // A missing view model ends in an uninitialized-property exception, and the throw null
        // after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    private Object invoke2(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // currentStep is set to 0 or 1 by the auth-type buttons in StepTabClickListener, so this
        // log records which path the user chose.
        Logger2.logDetailed(this.dialog.logger, "Auth confirm button clicked, authType=" + this.dialog.currentStep, null, 6);
        x7.x_2.s(androidx.lifecycle.Y_2.e(this.dialog), null, null, new PasswordAuthCoroutine(this.tabs, this.dialog, null), 3);
        return P5.F_2.a;
    }

    @Override
    public final Object n(Object obj) {
        switch (this.kind) {
            case 0:
                return invoke2((View) obj);
            default:
                return invoke((View) obj);
        }
    }
}
