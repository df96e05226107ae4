package app.usb;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saves a suspended bindHost call. On resume it re-enters bindHost with this same object, so the
 * saved label is seen.
 */
public final class StateContinuation extends ContinuationImpl {
    public AuthFlowController controller;
    public final AuthFlowController owner;
    public Object result;
    public int label;

    public StateContinuation(AuthFlowController authFlowController, ContinuationImpl continuation) {
        super(continuation);
        this.owner = authFlowController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks a resumed call
        this.label |= 0x80000000;
        return this.owner.bindHost(this);
    }
}
