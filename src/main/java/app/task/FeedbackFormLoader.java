package app.task;

import android.os.Bundle;

import androidx.fragment.app.FragmentContainerView;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import com.fennetix.elvilio.client.app.R;
import com.fennetix.elvilio.client.app.ui.FeedbackActivity;

import app.common.ButtonRowBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * When run, navigates to the feedback result screen with "result" set to true and no form data.
 */
public final class FeedbackFormLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FeedbackActivity activity;

    public FeedbackFormLoader(FeedbackActivity feedbackActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = feedbackActivity;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance through o and runs its body with Unit.INSTANCE as the result.
        return ((FeedbackFormLoader) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FeedbackFormLoader(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Bundle bundle = new Bundle();
        // FeedbackSubmitter sends false here and adds the form bundle.
        bundle.putBoolean("result", true);
        NavOptions navOptions = new NavOptions.Builder().setLaunchSingleTop(true).build();
        ButtonRowBinding buttonRowBinding = this.activity.binding;
        // The binding must be set before this runs; if it is null, the method ends in an exception
        // instead of navigating.
        if (buttonRowBinding != null) {
            Navigation.findNavController((FragmentContainerView) buttonRowBinding.navHost).navigate(R.id.action_global_feedbackFormResultFragment, bundle, navOptions);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
