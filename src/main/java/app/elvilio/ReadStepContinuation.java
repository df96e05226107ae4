/*
 * Keeps the resume value and label for a suspended ClipboardProxy.isEnabled call and re-enters
 * that call when resumed.
 */
package app.elvilio;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadStepContinuation extends ContinuationImpl {
    public Object value;
    public int label;
    public final ClipboardProxy owner;
    public ReadStepContinuation(ClipboardProxy completion, ContinuationImpl local) {
        super(local);
        this.owner = completion;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.label |= Integer.MIN_VALUE;
        // The call is re-entered with false as its first argument.
        return this.owner.isEnabled(false, this);
    }
}
