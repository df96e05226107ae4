package app.usb;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Writes the captured flag under DeviceConfig.FLOATING_WINDOW_SHOW_SHUTDOWN_KEY into whatever preferences object it is
 * invoked with. It never suspends, so invoking it finishes at once.
 */
public final class FlagSetCoroutineT extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean flag;
    public Object preferences;

    public FlagSetCoroutineT(boolean value, Continuation continuation) {
        super(2, continuation);
        this.flag = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MutablePreferences staterSink = (MutablePreferences) obj;
        FlagSetCoroutineT flagSetCoroutineT = (FlagSetCoroutineT) create(staterSink, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        flagSetCoroutineT.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh copy is made per invocation, so this instance's preferences field stays
        // untouched.
        FlagSetCoroutineT flagSetCoroutineT = new FlagSetCoroutineT(this.flag, continuation);
        flagSetCoroutineT.preferences = obj;
        return flagSetCoroutineT;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutablePreferences stater = (MutablePreferences) this.preferences;
        DeviceConfig.Companion.getClass();
        stater.set(DeviceConfig.FLOATING_WINDOW_SHOW_SHUTDOWN_KEY, this.flag);
        return Unit.INSTANCE;
    }
}
