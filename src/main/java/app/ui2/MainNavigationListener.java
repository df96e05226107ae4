package app.ui2;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import app.qr.TaggedHolder;

import com.fennetix.elvilio.client.app.ClientAppMainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

/**
 * Bottom navigation of the main screen: each of the three items shows its pager page (0, 1, 2);
 * any other item changes nothing. The item is always accepted as selected. The page switch is
 * the bottom navigation's menu callback (TaggedHolder.onMenuItemSelected, which reads this
 * listener's activity and returns false for "accepted").
 */
public class MainNavigationListener implements NavigationBarView.OnItemSelectedListener {
    public final ClientAppMainActivity activity;

    public MainNavigationListener(ClientAppMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        BottomNavigationView view = activity.binding.bottomNavigation;
        // The menu argument is not read by the callback.
        return !new TaggedHolder(MENU_CALLBACK, view).onMenuItemSelected(null, item);
    }

    /** The TaggedHolder kind whose value is the bottom navigation view (its menu callback). */
    public static final int MENU_CALLBACK = 26;
}
