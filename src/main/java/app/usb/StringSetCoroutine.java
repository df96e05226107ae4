package app.usb;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Stores the captured text unchanged under DeviceConfig.SKU_KEY into whatever preferences object
 * it is invoked with. It never suspends.
 */
public final class StringSetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;
    public final String text;

    public StringSetCoroutine(String str, Continuation continuation) {
        super(2, continuation);
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MutablePreferences staterSink = (MutablePreferences) obj;
        StringSetCoroutine stringSetCoroutine = (StringSetCoroutine) create(staterSink, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        stringSetCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh copy is made per invocation, so this instance's preferences field stays
        // untouched.
        StringSetCoroutine stringSetCoroutine = new StringSetCoroutine(this.text, continuation);
        stringSetCoroutine.preferences = obj;
        return stringSetCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutablePreferences stater = (MutablePreferences) this.preferences;
        DeviceConfig.Companion.getClass();
        stater.set(DeviceConfig.SKU_KEY, this.text);
        return Unit.INSTANCE;
    }
}
