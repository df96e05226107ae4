// androidx.appcompat MenuBuilder under the name the merged MultiKindAdapter is written against (only the members it reads).
package app.menu;

public abstract class MenuModel {
    public abstract MenuModel getRootMenu();

    public abstract void close(boolean closeAllMenus);
}
