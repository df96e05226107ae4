/*
 * Continuation for SharedFolderProxy.suspendAndLoad that keeps no locals. Resuming stores the
 * result, sets bit 31 of state and calls suspendAndLoad again with three nulls and this object.
 */
package app.elvilio;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendLoadContinuation extends ContinuationImpl {
    public Object result;
    public int state;

    public final SharedFolderProxy this$0;

    public SuspendLoadContinuation(SharedFolderProxy $this, ContinuationImpl completion) {
        super(completion);
        this.this$0 = $this;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.state |= Integer.MIN_VALUE;
        return this.this$0.suspendAndLoad(null, null, null, this);
    }
}
