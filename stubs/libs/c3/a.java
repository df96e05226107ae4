// androidx.viewpager2's FragmentStateAdapter internals under the name the code calls: i =
// mIsInGracePeriod, l() = gcFragments, n() = placeFragmentInViewHolder, d = mFragmentManager,
// j() = addViewToContainer. The real members are not public, so they stand here; j is the real
// addViewToContainer logic.
package c3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class a {
    public boolean i;
    public i0.Q_2 d;

    public abstract void l();

    public abstract void n(app.ui.PageViewHolder holder);

    public static void j(View view, FrameLayout container) {
        if (container.getChildCount() > 1) {
            throw new IllegalStateException("Design assumption violated.");
        }
        if (view.getParent() == container) {
            return;
        }
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
    }
}
