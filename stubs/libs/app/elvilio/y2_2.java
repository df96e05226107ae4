// A merged androidx lambda under the name the code calls; kind 5 = ViewPager2's
// PageAwareAccessibilityProvider forward page action: the pager moves to the next item (smoothly)
// when user input is enabled.
package app.elvilio;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.viewpager2.widget.ViewPager2;

public final class y2_2 implements AccessibilityViewCommand {
    public final int kind;
    public final Object target;

    public y2_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        if (kind != 5) {
            throw new UnsupportedOperationException("app.elvilio.y2_2 kind " + kind);
        }
        ViewPager2 pager = (ViewPager2) view;
        if (pager.isUserInputEnabled()) {
            pager.setCurrentItem(pager.getCurrentItem() + 1, true);
        }
        return true;
    }
}
