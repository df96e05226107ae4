/*
 * Continuation for ApiClient.finalType that keeps no locals of its own. On resume it saves the
 * result, sets bit 31 of state and calls finalType again with null and itself.
 */
package app.elvilio;

import app.transport.ApiClient;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendReadContinuation extends ContinuationImpl {
    public Object result;
    public int state;

    public final ApiClient this$0;

    public SuspendReadContinuation(ApiClient $this, ContinuationImpl completion) {
        super(completion);
        this.this$0 = $this;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.state |= Integer.MIN_VALUE;
        return this.this$0.finalType(null, this);
    }
}
