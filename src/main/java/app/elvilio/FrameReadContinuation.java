/*
 * Holds the suspended state of FuseFileProxy.write. On resume it saves the result, sets the top
 * bit of label, and re-enters write with 0, null and itself.
 */
package app.elvilio;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FrameReadContinuation extends ContinuationImpl {
    public final FuseFileProxy this$0;
    public int label;
    public Object result;

    public FrameReadContinuation(FuseFileProxy fuseFileProxy, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = fuseFileProxy;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.write(0L, null, this);
    }
}
