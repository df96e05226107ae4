package app.ui2;

import android.view.MenuItem;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.navigation.NavigationBarView;

import com.fennetix.elvilio.client.app.ClientAppMainActivity;

import app.ui3.MainBinding;

import kotlin.jvm.internal.Intrinsics;

public final class InsetsPaddingListener implements OnApplyWindowInsetsListener, NavigationBarView.OnItemSelectedListener {
    public final ClientAppMainActivity activity;

    public InsetsPaddingListener(ClientAppMainActivity clientAppMainActivity) {
        this.activity = clientAppMainActivity;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        ClientAppMainActivity.Companion companion = ClientAppMainActivity.Companion;
        Intrinsics.checkNotNullParameter(view, "v");
        // 7: status, navigation and caption bars
        Insets insets = windowInsetsCompat.getInsets(7);
        Intrinsics.checkNotNullExpressionValue(insets, "getInsets(...)");
        int i = insets.top;
        // Only a positive top inset changes the padding; at zero the earlier padding stays.
        // Setting the left, right and bottom to 0 drops any other padding the layout had.
        if (i > 0) {
            MainBinding mainBinding = this.activity.binding;
            if (mainBinding != null) {
                mainBinding.contentView.setPadding(0, i, 0, 0);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // The insets are returned unconsumed, so child views still receive them.
        return windowInsetsCompat;
    }

    @Override // com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener
    public boolean onNavigationItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "menuItem");
        int itemId = item.getItemId();
        MainBinding binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Each of three item ids selects pager page 0, 1 or 2; PageChangeDispatcher then marks the
        // item, so false is returned in every case.
        if (itemId == 2131296754) {
            binding.viewPager.setCurrentItem(0);
        } else if (itemId == 2131296753) {
            binding.viewPager.setCurrentItem(1);
        } else if (itemId == 2131296755) {
            binding.viewPager.setCurrentItem(2);
        }
        return false;
    }
}
