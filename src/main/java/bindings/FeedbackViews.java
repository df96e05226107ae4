package bindings;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The feedback type popup's binding (feedback_select) under the name the popup's handler builds it by. */
public final class FeedbackViews extends app.common.FeedbackViews {
    public FeedbackViews(ConstraintLayout root, ConstraintLayout descButton, ConstraintLayout issueButton,
            AppCompatImageView descIcon, AppCompatImageView issueIcon) {
        super(root, descButton, issueButton, descIcon, issueIcon);
    }
}
