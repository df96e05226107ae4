/*
 * On click, closes the given popup and then asks the LoadingPopupManager to show its loading popup
 * for the stored activity, passing 3 in mode 0 and 2 in any other mode.
 */
package app.task;

import android.view.View;
import android.widget.PopupWindow;

import android.app.Activity;

public final class PopupDismissClickListener implements View.OnClickListener {
    public final int mode;
    public final Activity item;
    public final PopupWindow popup;
    public final LoadingPopupManager presenter;

    public PopupDismissClickListener(PopupWindow popupWindow, LoadingPopupManager loadingPopupManager, Activity popupItem, int mode) {
        this.mode = mode;
        this.popup = popupWindow;
        this.presenter = loadingPopupManager;
        this.item = popupItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // The popup is dismissed first, so the old one is closed before the next one is
                // shown.
                this.popup.dismiss();
                this.presenter.showLoadingPopup(this.item, 3);
                return;
            default:
                this.popup.dismiss();
                this.presenter.showLoadingPopup(this.item, 2);
                return;
        }
    }
}
