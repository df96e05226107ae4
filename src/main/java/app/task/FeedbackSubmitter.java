package app.task;

import android.os.Bundle;

import androidx.fragment.app.FragmentContainerView;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import com.fennetix.elvilio.client.app.R;
import com.fennetix.elvilio.client.app.ui.FeedbackActivity;

import app.common.ButtonRowBinding;
import app.common.Logger2;
import feedback.FeedbackType;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * When run, stores the form fields on the activity and then opens the result screen with "result"
 * false.
 */
public final class FeedbackSubmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FeedbackActivity activity;
    public final String contact;
    public final String description;
    public final boolean uploadClientLog;
    public final boolean uploadDeviceLog;
    public final FeedbackType type;

    public FeedbackSubmitter(FeedbackActivity feedbackActivity, FeedbackType feedbackType, String contact, String description, boolean uploadClientLog, boolean uploadDeviceLog, Continuation continuation) {
        super(2, continuation);
        this.activity = feedbackActivity;
        this.type = feedbackType;
        this.contact = contact;
        this.description = description;
        this.uploadClientLog = uploadClientLog;
        this.uploadDeviceLog = uploadDeviceLog;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FeedbackSubmitter) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        FeedbackActivity feedbackActivity = this.activity;
        FeedbackType feedbackType = this.type;
        // create copies every captured field, so a new field has to be added both to the constructor
        // and here.
        return new FeedbackSubmitter(feedbackActivity, feedbackType, this.contact, this.description, this.uploadClientLog, this.uploadDeviceLog, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Bundle bundle = new Bundle();
        // type must be non-null, or name() throws before currFormData is set.
        bundle.putString("type", this.type.name());
        bundle.putString("contact", this.contact);
        bundle.putString("description", this.description);
        bundle.putBoolean("uploadClientLog", this.uploadClientLog);
        bundle.putBoolean("uploadDeviceLog", this.uploadDeviceLog);
        FeedbackActivity feedbackActivity = this.activity;
        // currFormData is replaced before navigating, so it holds this form even if navigation
        // fails.
        feedbackActivity.currFormData = bundle;
        Bundle bundle2 = new Bundle();
        bundle2.putBoolean("result", false);
        Bundle bundle3 = feedbackActivity.currFormData;
        if (bundle3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currFormData");
            throw null;
        }
        bundle2.putBundle("formData", bundle3);
        // Unlike FeedbackFormLoader, any Exception raised while navigating, including the one from
        // a null binding, is logged here. The task still returns normally and currFormData stays
        // set.
        try {
            NavOptions navOptions = new NavOptions.Builder().setLaunchSingleTop(true).build();
            ButtonRowBinding buttonRowBinding = feedbackActivity.binding;
            if (buttonRowBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Navigation.findNavController((FragmentContainerView) buttonRowBinding.navHost).navigate(R.id.action_global_feedbackFormResultFragment, bundle2, navOptions);
        } catch (Exception e) {
            Logger2.log(FeedbackActivity.logger, e.toString(), e, 4);
        }
        return Unit.INSTANCE;
    }
}
