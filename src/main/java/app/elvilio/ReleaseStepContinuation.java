/*
 * Keeps the resume result and label for a suspended FuseFileProxy.truncate call and re-enters that
 * call when resumed.
 */
package app.elvilio;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReleaseStepContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FuseFileProxy owner;

    public ReleaseStepContinuation(FuseFileProxy completion, ContinuationImpl local) {
        super(local);
        this.owner = completion;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes 0 as the first argument, together with this continuation.
        return this.owner.truncate(0, this);
    }
}
