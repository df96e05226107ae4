package app.elvilio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.usb3.PasswordAuthFlow;

public final class RetryContinuation extends ContinuationImpl {
    public final PasswordAuthFlow flow;
    public Object result;
    public Exception exception;
    public int resultState;

    public RetryContinuation(PasswordAuthFlow passwordAuthFlow, Continuation continuation) {
        super(continuation);
        this.flow = passwordAuthFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.flow.execute(this);
    }
}
