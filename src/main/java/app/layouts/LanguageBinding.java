package app.layouts;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of the language screen (activity_language): three language rows, their ticks and the back button. */
public final class LanguageBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout activityDrmAutoinstall;
    public final ConstraintLayout row1;
    public final ConstraintLayout row2;
    public final ImageView backButton;
    public final AppCompatImageView ivUp;
    public final AppCompatImageView ivUp2;
    public final AppCompatImageView ivUp3;

    public LanguageBinding(ConstraintLayout root, ConstraintLayout activityDrmAutoinstall, ConstraintLayout row1,
            ConstraintLayout row2, ImageView backButton, AppCompatImageView ivUp, AppCompatImageView ivUp2,
            AppCompatImageView ivUp3, int kind) {
        this.root = root;
        this.activityDrmAutoinstall = activityDrmAutoinstall;
        this.row1 = row1;
        this.row2 = row2;
        this.backButton = backButton;
        this.ivUp = ivUp;
        this.ivUp2 = ivUp2;
        this.ivUp3 = ivUp3;
    }

    public View getRoot() {
        return root;
    }
}
