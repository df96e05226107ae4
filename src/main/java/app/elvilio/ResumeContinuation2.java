/*
 * Keeps the resume result and label for a suspended UsbConnection.sendPing call and re-enters
 * sendPing when resumed.
 */
package app.elvilio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.connection.UsbConnection;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final UsbConnection owner;
    public ResumeContinuation2(UsbConnection completion, Continuation local) {
        super(local);
        this.owner = completion;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Only this continuation is passed back in, after the sign bit of label is set.
        return this.owner.sendPing(this);
    }
}
