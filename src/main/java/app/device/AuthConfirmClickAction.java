package app.device;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.common.Logger2;
import app.common.MainBinding;
import app.ui3.AddDeviceBinding;
import app.usb.ClientViewModel;


/**
 * Click action for the add-device dialog. Kind 0 maps to invoke2, which confirms the auth step,
 * and any other kind maps to invoke, which confirms the device name.
 */
public final class AuthConfirmClickAction implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final AddDeviceDialogFragment dialog;
    public final AddDeviceBinding tabs;

    public AuthConfirmClickAction(AddDeviceDialogFragment addDeviceDialogFragment, AddDeviceBinding addDeviceBinding, int kind) {
        this.kind = kind;
        this.dialog = addDeviceDialogFragment;
        this.tabs = addDeviceBinding;
    }

    private Object invoke(View it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        AddDeviceDialogFragment addDeviceDialogFragment = this.dialog;
        Logger2.logDetailed(addDeviceDialogFragment.logger, "Device name confirm button clicked", null, 6);
        // String.valueOf turns a null text into the string "null". Empty text passes through as an
        // empty name.
        String deviceName = String.valueOf(((AppCompatEditText) ((MainBinding) this.tabs.stepFour).nameInput).getText());
        ClientViewModel clientViewModel = addDeviceDialogFragment.viewModel;
        if (clientViewModel != null) {
            kotlinx.coroutines.CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(clientViewModel);
            kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
            // The dialog is dismissed right after the launch, without waiting for
            // AddHostCoroutine.
            kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> AddHostCoroutineKt.addHost(addDeviceDialogFragment, deviceName, c));
            addDeviceDialogFragment.dismiss();
            return kotlin.Unit.INSTANCE;
        }
        // An absent view model fails the click, and no coroutine is started.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    private Object invoke2(View it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        Logger2.logDetailed(this.dialog.logger, "Auth confirm button clicked, authType=" + this.dialog.currentStep, null, 6);
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this.dialog), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> PasswordAuthCoroutineKt.passwordAuthCoroutine(this.dialog, this.tabs, c));
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return invoke2((View) obj);
            default:
                return invoke((View) obj);
        }
    }
}
