package app.common;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of the feedback type popup (feedback_select): the two options and their ticks. */
public final class FeedbackViews {
    public final ConstraintLayout root;
    public final ConstraintLayout descButton;
    public final ConstraintLayout issueButton;
    /** Tick of the "issue" option (the desc_button row). */
    public final AppCompatImageView issueIcon;
    /** Tick of the "suggestion" option (the issue_button row). */
    public final AppCompatImageView suggestIcon;

    public FeedbackViews(ConstraintLayout root, ConstraintLayout descButton, ConstraintLayout issueButton,
            AppCompatImageView descIcon, AppCompatImageView issueIcon) {
        this.root = root;
        this.descButton = descButton;
        this.issueButton = issueButton;
        this.issueIcon = descIcon;
        this.suggestIcon = issueIcon;
    }

    public View getRoot() {
        return root;
    }
}
