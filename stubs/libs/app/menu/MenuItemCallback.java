// androidx.appcompat MenuBuilder.Callback (item selection) under the name the merged MultiKindAdapter is written against (only the members it reads).
package app.menu;

import android.view.MenuItem;

public interface MenuItemCallback {
    boolean onItemSelected(MenuModel menu, MenuItem menuItem);
}
