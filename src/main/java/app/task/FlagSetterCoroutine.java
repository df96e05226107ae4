/*
 * A coroutine step that passes AppConfigKeys.agreementKey and the string "true" to the d method of
 * the object it is bound to. o binds that object, and i runs the step at once.
 */
package app.task;

import app.usb.AppConfigKeys;
import kotlin.ResultKt;

public final class FlagSetterCoroutine extends W5.j implements e6.c_2 {
    public Object receiver;

    public FlagSetterCoroutine(int arity, U5.c_2 continuation) {
        super(arity, continuation);
    }

    /** The edit block as serviceStartLoop makes it (arity 2, no completion yet). */
    public FlagSetterCoroutine() {
        this(2, null);
    }

    @Override
    public final U5.c_2 o(U5.c_2 continuation, Object value) {
        FlagSetterCoroutine flagSetterCoroutine = new FlagSetterCoroutine(2, continuation);
        flagSetterCoroutine.receiver = value;
        return flagSetterCoroutine;
    }

    @Override
    public final Object i(Object preferences, Object continuation) {
        // The preferences argument must be a c0.b_2. The result of s is ignored and unit is
        // returned.
        FlagSetterCoroutine flagSetterCoroutine = (FlagSetterCoroutine) o((U5.c_2) continuation, (c0.b_2) preferences);
        P5.F_2 unit = P5.F_2.a;
        flagSetterCoroutine.s(unit);
        return unit;
    }

    @Override
    public final Object s(Object result) {
        V5.a suspended = V5.a.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // receiver stays null until o sets it, so s must only run on a copy made by o.
        c0.b_2 preferences = (c0.b_2) this.receiver;
        AppConfigKeys.Companion.getClass();
        preferences.d(AppConfigKeys.agreementKey, "true");
        return P5.F_2.a;
    }
}
