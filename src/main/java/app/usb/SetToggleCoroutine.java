/*
 * DataStore edit step that writes the captured boolean under DeviceConfig.TOGGLE_KEY, replacing
 * any earlier value. invoke makes a fresh copy through create and runs its body at once.
 */
package app.usb;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import e6.Function2;
import kotlin.ResultKt;

public final class SetToggleCoroutine extends SuspendLambda implements Function2 {
    public final boolean $value;
    public Object L$0;

    public SetToggleCoroutine(boolean z, Continuation continuation) {
        super(2, continuation);
        this.$value = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs on its own copy, so this instance keeps no preferences and can be used
        // again. The return value is always Unit.
        SetToggleCoroutine setToggleCoroutine = (SetToggleCoroutine) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        setToggleCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy keeps the same boolean and stores the preferences in L$0 for invokeSuspend.
        SetToggleCoroutine setToggleCoroutine = new SetToggleCoroutine(this.$value, continuation);
        setToggleCoroutine.L$0 = obj;
        return setToggleCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failed Result. invoke passes Unit, so on that path it does
        // nothing.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.L$0).set(DeviceConfig.TOGGLE_KEY, this.$value);
        return Unit.INSTANCE;
    }
}
