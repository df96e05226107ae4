package app.usb;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saves a suspended source.c call. Resuming re-enters it with null as the first argument.
 */
public final class ActionContinuationS extends ContinuationImpl {
    public Object result;
    public int label;
    public final A7.u_2 source;

    public ActionContinuationS(A7.u_2 source, ContinuationImpl continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks a resumed call
        this.label |= 0x80000000;
        return this.source.c(null, this);
    }
}
