// androidx.appcompat MenuPresenter.Callback under the name the merged MultiKindAdapter is written against (only the members it reads).
package app.menu;

public interface MenuCallback {
    void onCloseMenu(MenuModel menu, boolean allMenusAreClosing);

    boolean onSubMenuSelected(MenuModel menu);
}
