package app.task;

import app.usb.AppConfigKeys;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Stores language under AppConfigKeys.languageKey in the MutablePreferences that create hands to it.
 */
public final class PreferenceSaveAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;
    public final String language;

    public PreferenceSaveAction(String language, Continuation continuation) {
        super(2, continuation);
        this.language = language;
    }

    @Override
    public final Object invoke(Object state, Object continuation) {
        // The result of invokeSuspend is ignored; this always returns Unit.INSTANCE.
        PreferenceSaveAction action = (PreferenceSaveAction) create((MutablePreferences) state, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object state, Continuation continuation) {
        PreferenceSaveAction action = new PreferenceSaveAction(this.language, continuation);
        // preferences is set only here. Running invokeSuspend on an instance built only by the constructor
        // casts null and fails at put.
        action.preferences = state;
        return action;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutablePreferences stateSink = (MutablePreferences) this.preferences;
        AppConfigKeys.Companion.getClass();
        stateSink.set(AppConfigKeys.languageKey, this.language);
        return Unit.INSTANCE;
    }
}
