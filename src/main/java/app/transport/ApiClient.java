package app.transport;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of the splash layout and of the settings ("My") page. */
public final class ApiClient {
    public final ConstraintLayout root;
    public final View primary;
    public final View target;
    public final View secondary;
    public final View contentLayout;
    public final View extras;
    public final View extra;
    public final int kind;

    /** Splash: decline and accept buttons, consent box, content layout and agreement text. */
    public ApiClient(ConstraintLayout root, AppCompatButton primary, AppCompatButton target,
            AppCompatCheckBox secondary, ConstraintLayout contentLayout, AppCompatTextView extras, int kind) {
        this.root = root;
        this.primary = primary;
        this.target = target;
        this.secondary = secondary;
        this.contentLayout = contentLayout;
        this.extras = extras;
        this.extra = null;
        this.kind = kind;
    }

    /** Settings: the root, four rows and the floating-button switch. */
    public ApiClient(ConstraintLayout root, ConstraintLayout contentLayout, ConstraintLayout target,
            ConstraintLayout secondary, ConstraintLayout extra, SwitchCompat extras) {
        this.root = root;
        this.primary = root;
        this.target = target;
        this.secondary = secondary;
        this.contentLayout = contentLayout;
        this.extras = extras;
        this.extra = extra;
        this.kind = 0;
    }

    public View getRoot() {
        return root;
    }
}
