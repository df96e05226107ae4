/*
 * Handles a choice in the feedback-type popup. It records the chosen FeedbackType on the
 * FeedbackFragment, shows the matching icon, writes the type's label into the form and closes the
 * popup. Kind 0 picks ISSUE and every other value picks SUGGEST. Both branches run the same steps
 * in the same order.
 */
package app.device;

import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatImageView;

import app.common.FeedbackViews;
import feedback.FeedbackType;
import app.ui3.FormBinding;

import com.fennetix.elvilio.client.app.ui.fragment.FeedbackFragment;

import kotlin.jvm.internal.Intrinsics;
import f6.ObjectRef;

public final class FeedbackTypeClickListener implements View.OnClickListener {
    public final int kind;
    public final FeedbackFragment fragment;
    public final FeedbackViews views;
    /**
     * Read through element at click time, so the popup that gets dismissed is whatever the ref
     * holds when the click happens, not when the listener was built.
     */
    public final ObjectRef popup;

    public FeedbackTypeClickListener(FeedbackFragment feedbackFragment, FeedbackViews feedbackViews, ObjectRef popupRef, int i) {
        this.kind = i;
        this.fragment = feedbackFragment;
        this.views = feedbackViews;
        this.popup = popupRef;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FeedbackType feedbackType = FeedbackType.ISSUE;
                FeedbackFragment feedbackFragment = this.fragment;
                feedbackFragment.type = feedbackType;
                // The unselected icon is set INVISIBLE rather than GONE, so both icons keep their
                // place in the layout.
                FeedbackViews feedbackViews = this.views;
                ((AppCompatImageView) feedbackViews.issueIcon).setVisibility(View.VISIBLE);
                ((AppCompatImageView) feedbackViews.suggestIcon).setVisibility(View.INVISIBLE);
                FormBinding formBinding = feedbackFragment.binding;
                // If binding was never set, this throws after the type is stored and the icons are
                // updated but before the label changes, so the popup stays open.
                if (formBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String issueText = feedbackFragment.getString(2131951795);
                formBinding.typeText.setText(issueText);
                ((PopupWindow) this.popup.element).dismiss();
                return;
            default:
                FeedbackType feedbackType2 = FeedbackType.SUGGEST;
                FeedbackFragment feedbackFragment2 = this.fragment;
                feedbackFragment2.type = feedbackType2;
                FeedbackViews feedbackViews2 = this.views;
                ((AppCompatImageView) feedbackViews2.issueIcon).setVisibility(View.INVISIBLE);
                ((AppCompatImageView) feedbackViews2.suggestIcon).setVisibility(View.VISIBLE);
                FormBinding formBinding2 = feedbackFragment2.binding;
                if (formBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String suggestText = feedbackFragment2.getString(2131951796);
                formBinding2.typeText.setText(suggestText);
                ((PopupWindow) this.popup.element).dismiss();
                return;
        }
    }
}
