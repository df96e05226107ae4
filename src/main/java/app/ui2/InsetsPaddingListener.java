/*
 * Window-insets listener for the main activity that pushes the content layout down below the top
 * system bars. It also serves as a bottom-navigation item listener that hands each selection to a
 * new MainNavigationListener.
 */
package app.ui2;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import callbacks.Callback;

import com.fennetix.elvilio.client.app.ClientAppMainActivity;

import app.ui3.MainBinding;

import kotlin.jvm.internal.Intrinsics;

public final class InsetsPaddingListener implements OnApplyWindowInsetsListener, Callback {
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
        // A top inset of zero leaves the current padding as it is. A positive one replaces all
        // four paddings, so left, right and bottom become 0.
        if (i > 0) {
            MainBinding mainBinding = this.activity.binding;
            if (mainBinding != null) {
                mainBinding.contentLayout.setPadding(0, i, 0, 0);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // The insets are returned unconsumed, so child views still receive them.
        return windowInsetsCompat;
    }

    /** As the bottom navigation's item listener: the item's pager page is shown. */
    @Override
    public boolean onNavigationItemSelected(android.view.MenuItem item) {
        // A new MainNavigationListener is made for each selection, so it keeps no state between
        // taps.
        return new MainNavigationListener(this.activity).onNavigationItemSelected(item);
    }
}
