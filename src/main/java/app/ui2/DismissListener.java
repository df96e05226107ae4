/*
 * Popup-window dismiss callback that takes no action for any kind.
 */
package app.ui2;

import android.widget.PopupWindow;

import com.fennetix.elvilio.client.app.ClientAppMainActivity;

public final class DismissListener implements PopupWindow.OnDismissListener {
    public final int kind;

    public DismissListener(int i) {
        this.kind = i;
    }

    private final void noOp() {
    }

    @Override
    public final void onDismiss() {
        // Both branches return without effect, so kind changes nothing about what happens on
        // dismiss.
        switch (this.kind) {
            case 0:
                ClientAppMainActivity.Companion companion = ClientAppMainActivity.Companion;
                return;
            default:
                return;
        }
    }
}
