/*
 * DataStore edit step that writes the captured $visible boolean under DeviceConfig.MUTE_KEY,
 * replacing any earlier value. invoke makes a fresh copy through create and runs its body at once.
 */
package app.usb;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import e6.Function2;
import kotlin.ResultKt;

public final class SetVisibleCoroutine extends SuspendLambda implements Function2 {
    public final boolean $visible;
    public Object L$0;

    public SetVisibleCoroutine(boolean z, Continuation continuation) {
        super(2, continuation);
        this.$visible = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call works on a new copy, so this instance holds no preferences and can serve
        // several edits. The return value is always Unit.
        SetVisibleCoroutine setVisibleCoroutine = (SetVisibleCoroutine) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        setVisibleCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy carries the same flag and keeps the preferences in L$0, where invokeSuspend
        // reads them.
        SetVisibleCoroutine setVisibleCoroutine = new SetVisibleCoroutine(this.$visible, continuation);
        setVisibleCoroutine.L$0 = obj;
        return setVisibleCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failed Result. From invoke, which passes Unit, it never
        // fires.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.L$0).set(DeviceConfig.MUTE_KEY, this.$visible);
        return Unit.INSTANCE;
    }
}
