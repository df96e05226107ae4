/*
 * DataStore edit step that writes the captured string under DeviceConfig.ANDROID_SN_KEY, replacing
 * any stored value. invoke makes a fresh copy through create and runs its body at once.
 */
package app.usb;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import e6.Function2;
import kotlin.ResultKt;

public final class SetStringCoroutine extends SuspendLambda implements Function2 {
    public final String $value;
    public Object L$0;

    public SetStringCoroutine(String str, Continuation continuation) {
        super(2, continuation);
        this.$value = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call works on a new copy, so this instance keeps no preferences and can be reused
        // for other edits. The return value is always Unit.
        SetStringCoroutine setStringCoroutine = (SetStringCoroutine) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        setStringCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy carries the same string and holds the preferences in L$0, where invokeSuspend
        // finds them.
        SetStringCoroutine setStringCoroutine = new SetStringCoroutine(this.$value, continuation);
        setStringCoroutine.L$0 = obj;
        return setStringCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failed Result. From invoke, which passes Unit, it never
        // fires.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.L$0).set(DeviceConfig.ANDROID_SN_KEY, this.$value);
        return Unit.INSTANCE;
    }
}
