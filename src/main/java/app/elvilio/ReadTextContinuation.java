package app.elvilio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.connection.UsbConnection;

public final class ReadTextContinuation extends ContinuationImpl {
    public final UsbConnection device;
    public Object result;
    public int resultState;

    public ReadTextContinuation(UsbConnection elviLioDevice, Continuation continuation) {
        super(continuation);
        this.device = elviLioDevice;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.device.readText(this);
    }
}
