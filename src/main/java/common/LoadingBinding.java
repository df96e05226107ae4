package common;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of the progress screen (fragment_loading). */
public final class LoadingBinding {
    public final ConstraintLayout root;
    public final ProgressBar progressBar;

    public LoadingBinding(ConstraintLayout root, int kind, ProgressBar progressBar) {
        this.root = root;
        this.progressBar = progressBar;
    }

    public View getRoot() {
        return root;
    }
}
