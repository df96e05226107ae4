package app.elvilio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.connection.UsbConnection;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadContinuation3 extends ContinuationImpl {
    public byte[] payload;
    public Object result;
    public int label;
    public final UsbConnection reader;

    /**
     * Holds the state of UsbConnection.readLong across a suspension.
     */
    public ReadContinuation3(UsbConnection reader, Continuation completion) {
        super(completion);
        this.reader = reader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks a resume, so readLong continues where it stopped.
        this.label |= Integer.MIN_VALUE;
        return this.reader.readLong(this);
    }
}
