/*
 * Holds the resume result, label and two saved fields for a suspended BatteryMonitor.pollNext
 * call, and re-enters pollNext when resumed.
 */
package app.elvilio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LookupStepContinuation extends ContinuationImpl {
    public BatteryMonitor stage;
    public kotlinx.coroutines.sync.Mutex cache;
    public Object result;
    public int label;
    public final BatteryMonitor owner;
    public LookupStepContinuation(BatteryMonitor completion, Continuation local) {
        super(local);
        this.owner = completion;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // owner is the monitor whose pollNext is re-entered, with the sign bit of label set first.
        return this.owner.pollNext(this);
    }
}
