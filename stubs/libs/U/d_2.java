// androidx.core's AutoScrollHelper (ListViewAutoScrollHelper) under the name the code calls:
// h = the scroller, j = the target view, x = the list, t/u/v = needsReset/needsCancel/animating,
// e() = shouldAnimate.
package U;

import android.view.View;
import android.widget.ListView;

public abstract class d_2 {
    public a h;
    public View j;
    public ListView x;
    public boolean t;
    public boolean u;
    public boolean v;

    public abstract boolean e();
}
