/*
 * Holds the resume result and state word for a suspended BinderDispatcher.handleOneway call and
 * re-enters that call when resumed.
 */
package app.elvilio;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HandleStepContinuation extends ContinuationImpl {
    public RankedBitVector sessionKey;
    public long timestamp;
    public Object result;
    public int state;
    public final BinderDispatcher owner;
    public HandleStepContinuation(BinderDispatcher completion, ContinuationImpl local) {
        super(local);
        this.owner = completion;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        // The sign bit of state is set before re-entry, and handleOneway receives null plus this
        // continuation.
        return this.owner.handleOneway(null, this);
    }
}
