package app.device;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import bindings.FloatingWindowBinding;
import app.usb.ClientViewModel;

import com.fennetix.elvilio.client.app.ui.fragment.RestoreEnterKeyFragment;

/**
 * Click action for the restore-key screen. Kind 0 clears focus from the key input, and any other
 * kind starts RestoreKeyCoroutine from the view model.
 */
public final class RestoreKeyClickAction implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final RestoreEnterKeyFragment fragment;

    public RestoreKeyClickAction(RestoreEnterKeyFragment restoreEnterKeyFragment, int kind) {
        this.kind = kind;
        this.fragment = restoreEnterKeyFragment;
    }

    private Object invoke(View it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        FloatingWindowBinding floatingWindowBinding = this.fragment.binding;
        if (floatingWindowBinding != null) {
            ((AppCompatEditText) floatingWindowBinding.keyInput).clearFocus();
            return kotlin.Unit.INSTANCE;
        }
        // An absent binding ends the click here with a failure, never with a normal return.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    private Object invoke2(View it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        RestoreEnterKeyFragment restoreEnterKeyFragment = this.fragment;
        ClientViewModel clientViewModel = restoreEnterKeyFragment.viewModel;
        // Without a view model the click is ignored.
        if (clientViewModel != null) {
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(clientViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> new DoInitAuthCoroutine(restoreEnterKeyFragment).run(c));
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return invoke((View) obj);
            default:
                return invoke2((View) obj);
        }
    }
}
