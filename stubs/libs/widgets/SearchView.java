// AppCompat's SearchView under the members the code calls (MultiTextWatcher's default case): f0, w,
// x, e0, U, B, D, t and w(). Nothing in the app constructs that watcher with a SearchView.
package widgets;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

public abstract class SearchView extends androidx.appcompat.widget.SearchView {
    public CharSequence f0;
    public EditText w;
    public boolean e0;
    public boolean U;
    public View B;
    public View D;

    public SearchView(Context context) {
        super(context);
    }

    public abstract void x(boolean z);

    public abstract void t();

    public abstract void w();
}
