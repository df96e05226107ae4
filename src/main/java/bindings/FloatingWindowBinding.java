package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of the restore key screen (fragment_restore_enter_key). */
public final class FloatingWindowBinding {
    public final ConstraintLayout root;
    public final View backButton;
    public final View confirmButton;
    public final View scanButton;
    public final AppCompatEditText keyInput;
    /** The message text under the key field. */
    public final View extra;

    public FloatingWindowBinding(ConstraintLayout root, AppCompatButton backButton, AppCompatButton confirmButton,
            AppCompatButton scanButton, AppCompatEditText keyInput, ConstraintLayout main, TextView message) {
        this.root = root;
        this.backButton = backButton;
        this.confirmButton = confirmButton;
        this.scanButton = scanButton;
        this.keyInput = keyInput;
        this.extra = message;
    }

    public View getRoot() {
        return root;
    }
}
