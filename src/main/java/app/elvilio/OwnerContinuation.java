package app.elvilio;

import app.continuations.ContinuationImpl;
import app.transport.ApiClient;

public final class OwnerContinuation extends ContinuationImpl {
    public final ApiClient owner;

    public Object result;

    public int label;
    public OwnerContinuation(ApiClient owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumption, so readResponse resumes at the saved label
        // rather than starting a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.readResponse(this);
    }
}
