/*
 * Builds a bundle with "result" set to true. It hands that bundle,
 * R.id.action_global_feedbackFormResultFragment and a p0.L option object to the object that
 * k6.D_2.k returns for the activity's fragment container. i creates a fresh copy through o, which
 * keeps the same activity, and then runs s on that copy. If the activity's binding is not assigned
 * when s runs, UninitializedPropertyAccessException is thrown and nothing is handed over.
 */
package app.task;

import android.os.Bundle;

import androidx.fragment.app.FragmentContainerView;

import com.fennetix.elvilio.client.app.R;
import com.fennetix.elvilio.client.app.ui.FeedbackActivity;

import app.common.ButtonRowBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class FeedbackFormLoader extends W5.j implements e6.c_2 {
    public final FeedbackActivity activity;

    public FeedbackFormLoader(FeedbackActivity feedbackActivity, U5.c_2 continuation) {
        super(2, continuation);
        this.activity = feedbackActivity;
    }

    @Override
    public final Object i(Object scope, Object continuation) {
        return ((FeedbackFormLoader) o((U5.c_2) continuation, (x7.v_2) scope)).s(P5.F_2.a);
    }

    @Override
    public final U5.c_2 o(U5.c_2 continuation, Object value) {
        return new FeedbackFormLoader(this.activity, continuation);
    }

    @Override
    public final Object s(Object result) {
        V5.a coroutineSingletons = V5.a.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Bundle bundle = new Bundle();
        // FeedbackSubmitter sends this same key as false, together with form data. This bundle
        // carries no form data.
        bundle.putBoolean("result", true);
        p0.L navOptions = new p0.L(true, false, -1, false, false, -1, -1, -1, -1);
        ButtonRowBinding buttonRowBinding = this.activity.binding;
        if (buttonRowBinding != null) {
            k6.D_2.k((FragmentContainerView) buttonRowBinding.fragmentContainer).i(R.id.action_global_feedbackFormResultFragment, bundle, navOptions);
            return P5.F_2.a;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
