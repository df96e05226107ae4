/*
 * Packs a feedback form into a Bundle and stores it on the activity as currFormData. A second
 * bundle then holds "result" set to false plus that form under "formData", and goes to the object
 * that k6.D_2.k returns for the fragment container, using the same action id as
 * FeedbackFormLoader. o copies all six form values into a new instance, so that i can run s on it
 * with identical input. Failures in the hand-off are logged rather than rethrown, so s returns
 * P5.F_2.a either way.
 */
package app.task;

import android.os.Bundle;

import androidx.fragment.app.FragmentContainerView;

import com.fennetix.elvilio.client.app.R;
import com.fennetix.elvilio.client.app.ui.FeedbackActivity;

import app.common.ButtonRowBinding;
import common.Logger2;
import feedback.FeedbackType;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class FeedbackSubmitter extends W5.j implements e6.c_2 {
    public final FeedbackActivity activity;
    public final String contact;
    public final String description;
    public final boolean uploadClientLog;
    public final boolean uploadDeviceLog;
    public final FeedbackType type;

    public FeedbackSubmitter(FeedbackActivity feedbackActivity, FeedbackType feedbackType, String contact, String description, boolean uploadClientLog, boolean uploadDeviceLog, U5.c_2 continuation) {
        super(2, continuation);
        this.activity = feedbackActivity;
        this.type = feedbackType;
        this.contact = contact;
        this.description = description;
        this.uploadClientLog = uploadClientLog;
        this.uploadDeviceLog = uploadDeviceLog;
    }

    @Override
    public final Object i(Object scope, Object continuation) {
        return ((FeedbackSubmitter) o((U5.c_2) continuation, (x7.v_2) scope)).s(P5.F_2.a);
    }

    @Override
    public final U5.c_2 o(U5.c_2 continuation, Object value) {
        FeedbackActivity feedbackActivity = this.activity;
        FeedbackType feedbackType = this.type;
        return new FeedbackSubmitter(feedbackActivity, feedbackType, this.contact, this.description, this.uploadClientLog, this.uploadDeviceLog, continuation);
    }

    @Override
    public final Object s(Object result) {
        V5.a coroutineSingletons = V5.a.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Bundle bundle = new Bundle();
        // The type is stored by its enum constant name; FeedbackType.valueOf on that string gives
        // the constant back.
        bundle.putString("type", this.type.name());
        // Bundle.putString accepts null, so a null contact or description is stored as a null
        // entry rather than rejected.
        bundle.putString("contact", this.contact);
        bundle.putString("description", this.description);
        bundle.putBoolean("uploadClientLog", this.uploadClientLog);
        bundle.putBoolean("uploadDeviceLog", this.uploadDeviceLog);
        FeedbackActivity feedbackActivity = this.activity;
        // Assigned before the hand-off is tried, so the activity keeps this form data even if the
        // later call fails and is only logged.
        feedbackActivity.currFormData = bundle;
        Bundle bundle2 = new Bundle();
        bundle2.putBoolean("result", false);
        Bundle bundle3 = feedbackActivity.currFormData;
        if (bundle3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currFormData");
            throw null;
        }
        bundle2.putBundle("formData", bundle3);
        // Any Exception from this block is caught and logged with argument 4. That includes the
        // UninitializedPropertyAccessException for a missing binding, which is a RuntimeException.
        // FeedbackFormLoader, by contrast, lets that exception escape.
        try {
            p0.L navOptions = new p0.L(true, false, -1, false, false, -1, -1, -1, -1);
            ButtonRowBinding buttonRowBinding = feedbackActivity.binding;
            if (buttonRowBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            k6.D_2.k((FragmentContainerView) buttonRowBinding.fragmentContainer).i(R.id.action_global_feedbackFormResultFragment, bundle2, navOptions);
        } catch (Exception e) {
            Logger2.log(FeedbackActivity.logger, e.toString(), e, 4);
        }
        return P5.F_2.a;
    }
}
