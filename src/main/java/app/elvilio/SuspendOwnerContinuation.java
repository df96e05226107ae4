/*
 * Continuation for BatteryMonitor.takeOwnership that holds a BatteryMonitor, an e6.b_2 and an
 * F7.e_2 across suspensions. invokeSuspend stores the result, sets bit 31 of state, then calls
 * takeOwnership with null and itself.
 */
package app.elvilio;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendOwnerContinuation extends ContinuationImpl {
    public BatteryMonitor L$0;
    public e6.b_2 L$1;
    public F7.e_2 L$2;
    public Object result;
    public int state;

    public final BatteryMonitor this$0;

    public SuspendOwnerContinuation(BatteryMonitor $this_takeOwnership, ContinuationImpl completion) {
        super(completion);
        this.this$0 = $this_takeOwnership;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Only bit 31 is set; the low bits of state keep their value.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.takeOwnership(null, this);
    }
}
