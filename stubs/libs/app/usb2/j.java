// AppCompat's ActionMenuPresenter under the name the code calls: n() = showOverflowMenu. menuView
// finds a Toolbar's menu view (mMenuView, its ActionMenuView child) and presenter(view) stands for
// that view's mPresenter; both members are private in AppCompat.
package app.usb2;

import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

public final class j {
    public final ActionMenuView menuView;

    private j(ActionMenuView menuView) {
        this.menuView = menuView;
    }

    public static ActionMenuView menuView(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ActionMenuView) {
                return (ActionMenuView) child;
            }
        }
        return null;
    }

    public static j presenter(ActionMenuView view) {
        return new j(view);
    }

    public boolean n() {
        return menuView.showOverflowMenu();
    }
}
