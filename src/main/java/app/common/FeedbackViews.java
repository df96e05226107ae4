package app.common;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of the feedback type popup (feedback_select): the two options and their ticks. */
public class FeedbackViews {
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
        this.editText = null;
    }

    /** The views of one text field (MultiKindAdapter kind 2); the popup views stay null. */
    public final android.widget.EditText editText;

    public FeedbackViews(android.widget.EditText editText) {
        this.root = null;
        this.descButton = null;
        this.issueButton = null;
        this.issueIcon = null;
        this.suggestIcon = null;
        this.editText = editText;
    }

    public View getRoot() {
        return root;
    }
}
