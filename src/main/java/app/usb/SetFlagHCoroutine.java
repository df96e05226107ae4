package app.usb;

import kotlin.ResultKt;

/**
 * Writes the captured flag under DeviceConfig.FLAG_H_KEY (the floating window's nav button) into
 * whatever preferences object it is invoked with, as FlagSetCoroutineQ..V do for the other flags.
 */
public final class SetFlagHCoroutine extends W5.j implements e6.c_2 {
    public final boolean flag;
    public Object preferences;

    public SetFlagHCoroutine(boolean value, U5.c_2 continuation) {
        super(2, continuation);
        this.flag = value;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        SetFlagHCoroutine copy = (SetFlagHCoroutine) o((U5.c_2) obj2, obj);
        copy.s(P5.F_2.a);
        return P5.F_2.a;
    }

    @Override
    public final U5.c_2 o(U5.c_2 continuation, Object obj) {
        SetFlagHCoroutine copy = new SetFlagHCoroutine(this.flag, continuation);
        copy.preferences = obj;
        return copy;
    }

    @Override
    public final Object s(Object obj) {
        ResultKt.throwOnFailure(obj);
        ((c0.b_2) this.preferences).d(DeviceConfig.FLAG_H_KEY, this.flag);
        return P5.F_2.a;
    }
}
