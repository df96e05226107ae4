// androidx.viewpager2's FragmentViewHolder under the name the code calls: a = its container view.
package app.ui;

import android.view.View;

public abstract class PageViewHolder {
    public View a;
}
