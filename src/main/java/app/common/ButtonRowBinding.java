package app.common;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

/** A step of the add-device dialog with a left and a right button (steps 1 and 2). */
public class ButtonRowBinding {
    public final ConstraintLayout root;
    public final AppCompatButton leftButton;
    public final AppCompatButton rightButton;
    /** Feedback screen (activity_feedback): back button and the nav host. */
    public final View backButton;
    public final View navHost;
    /** The nav host under the name the feedback navigation tasks (app/task) read. */
    public final View fragmentContainer;

    public ButtonRowBinding(ConstraintLayout root, AppCompatButton leftButton, AppCompatButton rightButton) {
        this.root = root;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.backButton = null;
        this.navHost = null;
        this.fragmentContainer = null;
    }

    public ButtonRowBinding(ConstraintLayout root, android.widget.ImageView backButton, ConstraintLayout main,
            androidx.fragment.app.FragmentContainerView navHost, int kind) {
        this.root = root;
        this.leftButton = null;
        this.rightButton = null;
        this.backButton = backButton;
        this.navHost = navHost;
        this.fragmentContainer = navHost;
    }

    public View getRoot() {
        return root;
    }

    /** The step's row, shown or hidden as a whole by the add-device dialog. */
    public ConstraintLayout getRowLayout() {
        return root;
    }

    // The wait screen (common.ButtonRowBinding, kind 13): the progress bar, read as progressIndicator
    // and progressBar, and the hint pager. Null in the other roles.
    public View progressIndicator;
    public View progressBar;
    public View viewPager;

    /** The two-part views of common.ButtonRowBinding (the wait screen: progress bar, hint pager). */
    protected ButtonRowBinding(android.view.ViewGroup root, View second, View third, int kind) {
        this.root = root instanceof ConstraintLayout ? (ConstraintLayout) root : null;
        this.leftButton = null;
        this.rightButton = null;
        this.backButton = null;
        this.navHost = null;
        this.fragmentContainer = null;
        this.progressIndicator = second;
        this.progressBar = second;
        this.viewPager = third;
    }
}
