// Material's TextInputLayout under the members the code calls (MultiTextWatcher type 1): G0, r, z,
// u, n and v. Nothing in the app constructs that watcher with a TextInputLayout.
package widgets;

import android.content.Context;
import android.text.Editable;

public abstract class TextInputLayout extends com.google.android.material.textfield.TextInputLayout {
    public boolean G0;
    public boolean r;
    public boolean z;

    public TextInputLayout(Context context) {
        super(context);
    }

    public abstract void u(boolean z, boolean z2);

    public abstract void n(Editable editable);

    public abstract void v(Editable editable);
}
