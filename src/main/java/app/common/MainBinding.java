package app.common;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

/** Step 4 of the add-device dialog: the device name field with confirm and back buttons. */
public final class MainBinding {
    public final ConstraintLayout root;
    public final AppCompatEditText nameInput;
    public final AppCompatButton confirmButton;
    public final AppCompatButton backButton;

    public MainBinding(ConstraintLayout root, AppCompatEditText nameInput, AppCompatButton confirmButton,
            AppCompatButton backButton) {
        this.root = root;
        this.nameInput = nameInput;
        this.confirmButton = confirmButton;
        this.backButton = backButton;
    }

    public View getRoot() {
        return root;
    }

    /** The name field under the name the dialog code uses. */
    public AppCompatEditText getEditText() {
        return nameInput;
    }

    /** Step 4 as a whole, shown or hidden by the dialog. */
    public ConstraintLayout getPasswordRow() {
        return root;
    }
}
