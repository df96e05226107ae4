/*
 * DataStore edit step that writes the captured boolean under DeviceConfig.CLIPBOARD_KEY,
 * overwriting any earlier value. invoke makes a fresh copy through create and runs its body at
 * once.
 */
package app.usb;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import e6.Function2;
import kotlin.ResultKt;

public final class SetClipboardCoroutine extends SuspendLambda implements Function2 {
    public final boolean $value;
    public Object L$0;

    public SetClipboardCoroutine(boolean z, Continuation continuation) {
        super(2, continuation);
        this.$value = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call works on a new copy, so this instance stays free of preferences and can be
        // reused across edits. The return value is always Unit.
        SetClipboardCoroutine setClipboardCoroutine = (SetClipboardCoroutine) create((MutablePreferences) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        setClipboardCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy carries the same boolean and keeps the preferences in L$0, where invokeSuspend
        // reads them.
        SetClipboardCoroutine setClipboardCoroutine = new SetClipboardCoroutine(this.$value, continuation);
        setClipboardCoroutine.L$0 = obj;
        return setClipboardCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failed Result. invoke passes Unit, so from there it does
        // nothing.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.L$0).set(DeviceConfig.CLIPBOARD_KEY, this.$value);
        return Unit.INSTANCE;
    }
}
