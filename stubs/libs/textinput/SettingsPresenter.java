// Material's text-field clear-text end-icon delegate (com.google.android.material.textfield,
// package-private there) under the name the code calls: only the members the code reads.
package textinput;

import android.widget.EditText;

public abstract class SettingsPresenter {
    public EditText editText;

    public abstract void refreshState();
}
