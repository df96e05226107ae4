/*
 * DataStore edit step that removes DeviceConfig.REMOVED_KEY from the mutable preferences. invoke
 * makes a fresh copy through create and runs its body at once.
 */
package app.usb;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import e6.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

public final class RemoveKeyCoroutine extends SuspendLambda implements Function2 {
    public Object L$0;

    public RemoveKeyCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Works on a new copy per call, so this instance stores no preferences itself and can be
        // reused. The return value is always Unit.
        RemoveKeyCoroutine removeKeyCoroutine = (RemoveKeyCoroutine) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        removeKeyCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy is always made with arity 2 and keeps the preferences in L$0, where
        // invokeSuspend reads them.
        RemoveKeyCoroutine removeKeyCoroutine = new RemoveKeyCoroutine(2, continuation);
        removeKeyCoroutine.L$0 = obj;
        return removeKeyCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failed Result. invoke passes Unit, so from invoke this does
        // nothing.
        ResultKt.throwOnFailure(obj);
        MutablePreferences preferences = (MutablePreferences) this.L$0;
        Preferences.Key removedKey = DeviceConfig.REMOVED_KEY;
        Intrinsics.checkNotNullParameter(removedKey, "key");
        // Removing a key that is absent leaves the preferences as they were.
        preferences.remove(removedKey);
        return Unit.INSTANCE;
    }
}
