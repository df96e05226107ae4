package app.elvilio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.connection.UsbConnection;

public final class SendIntPairContinuation extends ContinuationImpl {
    public final UsbConnection device;
    public Object result;
    public int resultState;

    public SendIntPairContinuation(UsbConnection elviLioDevice, Continuation continuation) {
        super(continuation);
        this.device = elviLioDevice;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.device.sendIntPair(0, 0, this);
    }
}
