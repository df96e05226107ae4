/*
 * Holds the suspended state of ManagementStub.getModel. On resume it saves the result, sets the
 * top bit of label, and re-enters getModel with itself.
 */
package app.elvilio;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation3 extends ContinuationImpl {
    public final ManagementStub this$0;
    public int label;
    public Object result;

    public ResumeContinuation3(ManagementStub managementStub, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = managementStub;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getModel(this);
    }
}
