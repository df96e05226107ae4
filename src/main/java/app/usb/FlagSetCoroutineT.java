/*
 * Writes one boolean, fixed at construction, into a c0.b_2 store under DeviceConfig.FLAG_T_KEY. i
 * first calls o, which makes a fresh copy with the same flag and binds the store to preferences,
 * and then runs s on it at once. s rethrows a failed incoming result before it writes anything,
 * and returns P5.F_2.a directly.
 */
package app.usb;

import kotlin.ResultKt;

public final class FlagSetCoroutineT extends W5.j implements e6.c_2 {
    public final boolean flag;
    public Object preferences;

    public FlagSetCoroutineT(boolean value, U5.c_2 continuation) {
        super(2, continuation);
        this.flag = value;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        c0.b_2 staterSink = (c0.b_2) obj;
        FlagSetCoroutineT flagSetCoroutineT = (FlagSetCoroutineT) o((U5.c_2) obj2, staterSink);
        P5.F_2 unit = P5.F_2.a;
        flagSetCoroutineT.s(unit);
        return unit;
    }

    @Override
    public final U5.c_2 o(U5.c_2 continuation, Object obj) {
        // Each call gets its own instance, so the store of one call never lands in the preferences
        // field of another.
        FlagSetCoroutineT flagSetCoroutineT = new FlagSetCoroutineT(this.flag, continuation);
        flagSetCoroutineT.preferences = obj;
        return flagSetCoroutineT;
    }

    @Override
    public final Object s(Object obj) {
        V5.a coroutineSingletons = V5.a.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        c0.b_2 stater = (c0.b_2) this.preferences;
        DeviceConfig.Companion.getClass();
        stater.d(DeviceConfig.FLAG_T_KEY, this.flag);
        return P5.F_2.a;
    }
}
