package app.elvilio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the locals of a suspended takeOwnership call in L$0 to L$2 so the call can continue where
 * it stopped.
 */
public final class SuspendOwnerContinuation extends ContinuationImpl {
    public BatteryMonitor L$0;
    public kotlin.jvm.functions.Function1 L$1;
    public kotlinx.coroutines.sync.Mutex L$2;
    public Object result;
    public int state;

    public final BatteryMonitor this$0;

    public SuspendOwnerContinuation(BatteryMonitor $this_takeOwnership, Continuation completion) {
        super(completion);
        this.this$0 = $this_takeOwnership;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit marks the next takeOwnership call as a resumption rather than a
        // fresh call.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.takeOwnership(null, this);
    }
}
