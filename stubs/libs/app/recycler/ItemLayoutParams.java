// androidx.recyclerview RecyclerView.LayoutParams under the name the merged MultiKindAdapter is written against (only the members it reads).
package app.recycler;

import android.graphics.Rect;
import android.view.ViewGroup;

public class ItemLayoutParams extends ViewGroup.MarginLayoutParams {
    public final Rect decorInsets = new Rect();

    public ItemLayoutParams(int width, int height) {
        super(width, height);
    }
}
