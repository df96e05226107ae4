package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fennetix.elvilio.client.app.ui.widget.FloatingButton;

/** View binding of the device screen (fragment_main): root and floating button. */
public final class FragmentMainBinding {
    public final ConstraintLayout root;
    public final FloatingButton floatingBtn;

    public FragmentMainBinding(ConstraintLayout root, FloatingButton floatingBtn) {
        this.root = root;
        this.floatingBtn = floatingBtn;
    }

    public View getRoot() {
        return root;
    }
}
