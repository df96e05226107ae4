// androidx.appcompat ActionMenuPresenter under the name the merged MultiKindAdapter is written against (only the members it reads).
package app.usb2;

import androidx.appcompat.widget.Toolbar;

public class ActionMenuHelper {
    public app.menu.MenuCallback callback;
    public app.menu.MenuModel menu;
    public int openSubMenuId;
    private final Toolbar toolbar;

    public ActionMenuHelper(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    /** The toolbar's presenter (its overflow menu). */
    public static ActionMenuHelper of(Toolbar toolbar) {
        return new ActionMenuHelper(toolbar);
    }

    public boolean isShowing() {
        return toolbar != null && toolbar.isOverflowMenuShowing();
    }
}
