// Material's text-field password-toggle end-icon delegate (package-private in
// com.google.android.material.textfield) under the name the code calls.
package textinput;

import android.widget.EditText;

public abstract class PasswordToggle {
    public EditText passwordField;

    public abstract void refreshState();
}
