/*
 * Click action for RestoreEnterKeyFragment, chosen by kind. Kind 0 clears focus from the key input
 * field. Any other kind hands a new RestoreKeyCoroutine to x7.x_2.s, with a scope taken from the
 * fragment's view model. n casts its argument to the clicked View before dispatching.
 */
package app.device;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import bindings.FloatingWindowBinding;
import app.usb.ClientViewModel;

import com.fennetix.elvilio.client.app.ui.fragment.RestoreEnterKeyFragment;
import kotlin.jvm.internal.Intrinsics;

public final class RestoreKeyClickAction implements e6.b_2 {
    public final int kind;
    public final RestoreEnterKeyFragment fragment;

    public RestoreKeyClickAction(RestoreEnterKeyFragment restoreEnterKeyFragment, int kind) {
        this.kind = kind;
        this.fragment = restoreEnterKeyFragment;
    }

    private Object invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        FloatingWindowBinding floatingWindowBinding = this.fragment.binding;
        if (floatingWindowBinding != null) {
            ((AppCompatEditText) floatingWindowBinding.keyInput).clearFocus();
            return P5.F_2.a;
        }
        // An unset binding raises an uninitialized-property exception, and the throw null after it
        // is not reached.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    private Object invoke2(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        RestoreEnterKeyFragment restoreEnterKeyFragment = this.fragment;
        ClientViewModel clientViewModel = restoreEnterKeyFragment.viewModel;
        // Without a view model the click does nothing and returns normally, unlike the binding
        // path above, which throws.
        if (clientViewModel != null) {
            x7.x_2.s(androidx.lifecycle.Y_2.g(clientViewModel), null, null, new RestoreKeyCoroutine(restoreEnterKeyFragment, null), 3);
        }
        return P5.F_2.a;
    }

    @Override
    public final Object n(Object obj) {
        switch (this.kind) {
            case 0:
                return invoke((View) obj);
            default:
                return invoke2((View) obj);
        }
    }
}
