package app.common;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

/** A step of the add-device dialog with a left and a right button (steps 1 and 2). */
public final class ButtonRowBinding {
    public final ConstraintLayout root;
    public final AppCompatButton leftButton;
    public final AppCompatButton rightButton;
    /** Feedback screen (activity_feedback): back button and the nav host. */
    public final View backButton;
    public final View navHost;

    public ButtonRowBinding(ConstraintLayout root, AppCompatButton leftButton, AppCompatButton rightButton) {
        this.root = root;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.backButton = null;
        this.navHost = null;
    }

    public ButtonRowBinding(ConstraintLayout root, android.widget.ImageView backButton, ConstraintLayout main,
            androidx.fragment.app.FragmentContainerView navHost, int kind) {
        this.root = root;
        this.leftButton = null;
        this.rightButton = null;
        this.backButton = backButton;
        this.navHost = navHost;
    }

    public View getRoot() {
        return root;
    }
}
