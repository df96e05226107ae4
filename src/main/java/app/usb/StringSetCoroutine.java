/*
 * Writes the string given at construction into a c0.b_2 store under DeviceConfig.SKU_KEY. i calls
 * o to make a fresh copy that keeps text and binds the store to preferences, then runs s on it at
 * once. s rethrows a failed incoming result before writing, and returns P5.F_2.a directly.
 */
package app.usb;

import kotlin.ResultKt;

public final class StringSetCoroutine extends W5.j implements e6.c_2 {
    public Object preferences;
    public final String text;

    public StringSetCoroutine(String str, U5.c_2 continuation) {
        super(2, continuation);
        this.text = str;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        c0.b_2 staterSink = (c0.b_2) obj;
        StringSetCoroutine stringSetCoroutine = (StringSetCoroutine) o((U5.c_2) obj2, staterSink);
        P5.F_2 unit = P5.F_2.a;
        stringSetCoroutine.s(unit);
        return unit;
    }

    @Override
    public final U5.c_2 o(U5.c_2 continuation, Object obj) {
        // Each call gets its own instance, so the store of one call never lands in the preferences
        // field of another.
        StringSetCoroutine stringSetCoroutine = new StringSetCoroutine(this.text, continuation);
        stringSetCoroutine.preferences = obj;
        return stringSetCoroutine;
    }

    @Override
    public final Object s(Object obj) {
        V5.a coroutineSingletons = V5.a.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        c0.b_2 stater = (c0.b_2) this.preferences;
        DeviceConfig.Companion.getClass();
        stater.d(DeviceConfig.SKU_KEY, this.text);
        return P5.F_2.a;
    }
}
