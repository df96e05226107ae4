/*
 * Holds the suspended state of GnssService2.startIfPermitted. On resume it saves the result, sets
 * the top bit of label, and calls startIfPermitted again with the service and itself.
 */
package app.elvilio;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionContinuation extends ContinuationImpl {
    public GnssService2 L$0;
    public final GnssService2 this$0;
    public int label;
    public Object result;

    public SessionContinuation(GnssService2 gnssService2, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = gnssService2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return GnssService2.startIfPermitted(this.this$0, this);
    }
}
