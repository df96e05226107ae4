/*
 * Click listener that dismisses its popup whatever kind it was created with.
 */
package app.ui2;

import android.view.View;
import android.widget.PopupWindow;

import com.fennetix.elvilio.client.app.ClientAppMainActivity;

public final class PopupDismissListener implements View.OnClickListener {
    public final int kind;
    public final PopupWindow popup;

    public PopupDismissListener(PopupWindow popupWindow, int i) {
        this.kind = i;
        this.popup = popupWindow;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PopupWindow popupWindow = this.popup;
        // Every branch, including default, only calls dismiss, so kind has no effect on the
        // result.
        switch (this.kind) {
            case 0:
                ClientAppMainActivity.Companion companion = ClientAppMainActivity.Companion;
                popupWindow.dismiss();
                return;
            case 1:
                ClientAppMainActivity.Companion companion2 = ClientAppMainActivity.Companion;
                popupWindow.dismiss();
                return;
            case 2:
                popupWindow.dismiss();
                return;
            case 3:
                popupWindow.dismiss();
                return;
            case 4:
                popupWindow.dismiss();
                return;
            case 5:
                popupWindow.dismiss();
                return;
            case 6:
                popupWindow.dismiss();
                return;
            case 7:
                popupWindow.dismiss();
                return;
            case 8:
                popupWindow.dismiss();
                return;
            default:
                popupWindow.dismiss();
                return;
        }
    }
}
