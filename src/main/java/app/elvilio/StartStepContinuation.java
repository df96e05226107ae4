/*
 * Keeps the resume result and label for a suspended PingServiceProxy.getStatus call and re-enters
 * that call when resumed.
 */
package app.elvilio;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StartStepContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PingServiceProxy owner;
    public StartStepContinuation(PingServiceProxy completion, ContinuationImpl local) {
        super(local);
        this.owner = completion;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // getStatus is re-entered with 0 as its first argument.
        return this.owner.getStatus(0, this);
    }
}
