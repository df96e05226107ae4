/*
 * Holds the resume result and label for a suspended ManagementStub.getVersion call and re-enters
 * getVersion when resumed.
 */
package app.elvilio;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PollStepContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ManagementStub owner;
    public PollStepContinuation(ManagementStub completion, ContinuationImpl local) {
        super(local);
        this.owner = completion;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes only this object, which carries the saved label and result.
        return this.owner.getVersion(this);
    }
}
