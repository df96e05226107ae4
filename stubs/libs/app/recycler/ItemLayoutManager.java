// androidx.recyclerview RecyclerView.LayoutManager under the name the merged MultiKindAdapter is written against (only the members it reads).
package app.recycler;

import android.view.View;

public abstract class ItemLayoutManager {
    public int width;

    public abstract View childAt(int index);

    public abstract int getStartPadding();

    public abstract int getEndPadding();
}
