package app.elvilio;

import app.continuations.ContinuationImpl;
import app.transport.ApiClient;

public final class OwnerContinuation2 extends ContinuationImpl {
    public final ApiClient owner;

    public Object result;

    public int label;
    public OwnerContinuation2(ApiClient owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumption, so sendSync continues from the stored label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.sendSync(this);
    }
}
