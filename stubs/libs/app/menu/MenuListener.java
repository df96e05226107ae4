// androidx.appcompat MenuBuilder.Callback under the name TaggedHolder implements.
package app.menu;

import android.view.MenuItem;

public interface MenuListener {
    boolean onMenuItemSelected(Menu menu, MenuItem item);

    void onMenuModeChange(Menu menu);
}
