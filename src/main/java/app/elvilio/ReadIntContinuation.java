package app.elvilio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.connection.UsbConnection;

public final class ReadIntContinuation extends ContinuationImpl {
    public byte[] bytes;
    public Object result;
    public int label;
    public final UsbConnection client;

    public ReadIntContinuation(UsbConnection apiClient, Continuation continuation) {
        super(continuation);
        this.client = apiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.client.readInt(this);
    }
}
