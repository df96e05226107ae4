/*
 * Holds the resume result and label for a suspended ContinuationUtils.callSuspend call and
 * re-enters that call when resumed.
 */
package app.elvilio;

import app.util.ContinuationUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CallStepContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public CallStepContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters callSuspend with null and 0 arguments, passing this object as the
        // continuation.
        return ContinuationUtils.callSuspend(null, 0, null, this);
    }
}
