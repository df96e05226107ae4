/*
 * Click listener for buttons on the client main activity, with the action chosen by kind. Kind 0
 * closes the activity. Every other kind acts only when the agreement checkbox is ticked: it starts
 * a background coroutine in the activity's lifecycle scope, calls launchMain and then moves the
 * pager to its second page.
 */
package app.ui2;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.fennetix.elvilio.client.app.ClientAppMainActivity;

import app.ui3.MainBinding;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ActivityButtonHandler implements View.OnClickListener {
    public final int kind;
    public final ClientAppMainActivity $this_bindViews;

    /**
     * kind selects the branch in onClick; the activity is needed for its binding and its lifecycle
     * scope.
     */
    public ActivityButtonHandler(ClientAppMainActivity clientAppMainActivity, int i) {
        this.kind = i;
        this.$this_bindViews = clientAppMainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        ClientAppMainActivity clientAppMainActivity = this.$this_bindViews;
        switch (i) {
            case 0:
                ClientAppMainActivity.Companion companion = ClientAppMainActivity.Companion;
                clientAppMainActivity.finish();
                return;
            default:
                MainBinding mainBinding = clientAppMainActivity.binding;
                // binding is a late-initialised property: reading it before the activity sets it
                // throws UninitializedPropertyAccessException, so the throw null line is never
                // reached.
                if (mainBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // With the box unticked the click does nothing, so the user cannot go on without
                // accepting.
                if (mainBinding.agreementCheckBox.isChecked()) {
                    // The coroutine is tied to the activity's lifecycle scope, so it is cancelled
                    // when the activity is destroyed.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(clientAppMainActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScopeLaunchCoroutine(2, null));
                    clientAppMainActivity.launchMain();
                    MainBinding mainBinding2 = clientAppMainActivity.binding;
                    if (mainBinding2 != null) {
                        // Page index 1 is shown at once, with smoothScroll false, rather than
                        // animating across from the first page.
                        mainBinding2.pager.setCurrentItem(1, false);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
        }
    }
}
