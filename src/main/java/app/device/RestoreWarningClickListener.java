/*
 * Click listener for RestoreWarningFragment. Kind 0 calls finish() on the result of N(). Any other
 * kind passes a new RestoreWarningCheck to x7.x_2.s, with a scope from androidx.lifecycle.Y_2.e.
 */
package app.device;

import android.view.View;

import com.fennetix.elvilio.client.app.ui.fragment.RestoreWarningFragment;

public final class RestoreWarningClickListener implements View.OnClickListener {
    public final int kind;
    public final RestoreWarningFragment fragment;

    public RestoreWarningClickListener(RestoreWarningFragment restoreWarningFragment, int kind) {
        this.kind = kind;
        this.fragment = restoreWarningFragment;
    }

    private void onClick$lambda$0(RestoreWarningFragment this$0, View view) {
        this$0.N().finish();
    }

    private void onClick$lambda$1(RestoreWarningFragment this$0, View view) {
        // The scope is taken from the fragment itself, not from a view model as in
        // RestoreKeyClickAction.
        x7.x_2.s(androidx.lifecycle.Y_2.e(this$0), null, null, new RestoreWarningCheck(this$0, null), 3);
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                onClick$lambda$0(this.fragment, view);
                break;
            default:
                onClick$lambda$1(this.fragment, view);
                break;
        }
    }
}
