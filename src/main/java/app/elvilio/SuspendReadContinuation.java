package app.elvilio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.connection.UsbConnection;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendReadContinuation extends ContinuationImpl {
    public Object result;
    public int state;

    public final UsbConnection this$0;

    public SuspendReadContinuation(UsbConnection $this, Continuation completion) {
        super(completion);
        this.this$0 = $this;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.state |= Integer.MIN_VALUE;
        // The null argument is a placeholder. The set sign bit marks this call as resuming
        // finalType.
        return this.this$0.finalType(null, this);
    }
}
