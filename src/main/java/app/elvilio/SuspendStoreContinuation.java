/*
 * Continuation for ManagementStub.getName that keeps the resumed value in value rather than
 * result. It then sets bit 31 of state and calls getName again, passing itself.
 */
package app.elvilio;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStoreContinuation extends ContinuationImpl {
    public Object value;
    public int state;

    public final ManagementStub this$0;

    public SuspendStoreContinuation(ManagementStub $this, ContinuationImpl completion) {
        super(completion);
        this.this$0 = $this;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.value = $result;
        this.state |= Integer.MIN_VALUE;
        return this.this$0.getName(this);
    }
}
