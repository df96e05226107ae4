package app.ui2;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.fennetix.elvilio.client.app.ClientAppMainActivity;
import com.google.android.material.navigation.NavigationBarView;

/**
 * Bottom navigation of the main screen: each of the three items shows its pager page (0, 1, 2);
 * any other item changes nothing. The item is always accepted as selected.
 */
public class MainNavigationListener implements NavigationBarView.OnItemSelectedListener {
    public final ClientAppMainActivity activity;

    public MainNavigationListener(ClientAppMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == 2131296754) {
            activity.binding.viewPager.setCurrentItem(0);
        } else if (itemId == 2131296753) {
            activity.binding.viewPager.setCurrentItem(1);
        } else if (itemId == 2131296755) {
            activity.binding.viewPager.setCurrentItem(2);
        }
        return true;
    }
}
