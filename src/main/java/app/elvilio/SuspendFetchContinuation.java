/*
 * Continuation for UsbTransport.outboundTransfer that keeps the transport, two byte arrays and an
 * F7.e_2 in its L$ fields between suspensions. When resumed, it records the result, sets bit 31 of
 * state and calls outboundTransfer again with zeros, null and itself.
 */
package app.elvilio;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendFetchContinuation extends ContinuationImpl {
    public UsbTransport L$0;
    public byte[] L$1;
    public byte[] L$2;
    public F7.e_2 L$3;
    public Object result;
    public int state;

    public final UsbTransport this$0;

    public SuspendFetchContinuation(UsbTransport $this_outboundTransfer, ContinuationImpl completion) {
        super(completion);
        this.this$0 = $this_outboundTransfer;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.state |= Integer.MIN_VALUE;
        return this.this$0.outboundTransfer(0, 0, 0, null, this);
    }
}
