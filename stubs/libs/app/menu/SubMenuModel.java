// androidx.appcompat SubMenuBuilder under the name the merged MultiKindAdapter is written against (only the members it reads).
package app.menu;

public abstract class SubMenuModel extends MenuModel {
    public MenuModel parentMenu;
    public Item item;

    /** The menu item the submenu belongs to. */
    public static final class Item {
        public int itemId;
    }
}
