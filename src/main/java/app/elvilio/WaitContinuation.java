/*
 * Resume frame for ClipboardServiceProxy.getText: on resumption it stores the result, sets the
 * sign bit of label and calls getText again with itself.
 */
package app.elvilio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WaitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ClipboardServiceProxy handler;

    public WaitContinuation(ClipboardServiceProxy handler, Continuation completion) {
        super(completion);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.handler.getText(this);
    }
}
