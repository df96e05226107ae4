/*
 * Holds the suspended state of ClipboardProxy.setEnabled. On resume it saves the result, sets the
 * top bit of label, and re-enters setEnabled with false and itself.
 */
package app.elvilio;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PollContinuation extends ContinuationImpl {
    public final ClipboardProxy this$0;
    public int label;
    public Object result;

    public PollContinuation(ClipboardProxy clipboardProxy, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = clipboardProxy;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.setEnabled(false, this);
    }
}
