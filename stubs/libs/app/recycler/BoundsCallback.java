// androidx.recyclerview ViewBoundsCheck.Callback under the name the merged MultiKindAdapter is written against (only the members it reads).
package app.recycler;

import android.view.View;

public interface BoundsCallback {
    View getChildViewAt(int index);

    int getChildCount();

    int getScrollableCount();

    int getLeftWithMargin(View view);

    int getRightWithMargin(View view);
}
