/*
 * Serves as the resumption frame for UsbConnection.readResponse. On resume it stores the incoming
 * value in result, sets the sign bit of label and calls readResponse again with itself as the
 * frame.
 */
package app.elvilio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.connection.UsbConnection;

public final class OwnerContinuation extends ContinuationImpl {
    public final UsbConnection owner;

    public Object result;

    public int label;
    public OwnerContinuation(UsbConnection owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.readResponse(this);
    }
}
