package common;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of the restore warning screen (restore_warning_fragment): cancel and OK buttons. */
public final class IndicatorSpec {
    public final ConstraintLayout root;
    public final View first;
    public final View second;

    public IndicatorSpec(ConstraintLayout root, AppCompatButton cancel, AppCompatButton ok) {
        this.root = root;
        this.first = cancel;
        this.second = ok;
    }

    public View getRoot() {
        return root;
    }
}
