package app.task;

import androidx.datastore.preferences.core.MutablePreferences;

import app.usb.AppConfigKeys;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FlagSetterCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object receiver;

    public FlagSetterCoroutine(int arity, Continuation<Object> continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        FlagSetterCoroutine flagSetterCoroutine = new FlagSetterCoroutine(2, (Continuation<Object>) continuation);
        flagSetterCoroutine.receiver = value;
        return flagSetterCoroutine;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        FlagSetterCoroutine flagSetterCoroutine = (FlagSetterCoroutine) create((MutablePreferences) preferences, (Continuation<?>) continuation);
        Unit unit = Unit.INSTANCE;
        flagSetterCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutablePreferences preferences = (MutablePreferences) this.receiver;
        AppConfigKeys.Companion.getClass();
        preferences.set(AppConfigKeys.agreementKey, "true");
        return Unit.INSTANCE;
    }
}
