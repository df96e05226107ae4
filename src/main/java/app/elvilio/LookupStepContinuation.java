package app.elvilio;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LookupStepContinuation extends ContinuationImpl {
    public BatteryMonitor stage;
    public F7.e_2 cache;
    public Object result;
    public int label;
    public final BatteryMonitor owner;
    public LookupStepContinuation(BatteryMonitor completion, ContinuationImpl local) {
        super(local);
        this.owner = completion;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The sign bit makes pollNext continue the frame whose stage and cache fields were saved
        // here.
        return this.owner.pollNext(this);
    }
}
