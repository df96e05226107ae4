/*
 * Holds the state of a suspended writeCommand call on UsbTransport, with slots for a transport,
 * reader, buffer, lock and length alongside the result. invokeSuspend stores the delivered result,
 * sets label's sign bit to mark a resumption under the coroutine convention, and re-enters
 * writeCommand with this frame.
 */
package app.elvilio;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function3;
import locking.TransferLock;

// Continuation frame for UsbTransport.writeCommand.
public final class StreamContinuation extends ContinuationImpl {
   public UsbTransport savedTransport;
   public Function3 savedReader;
   public byte[] savedBuffer;
   public TransferLock savedLock;
   public int savedLength;
   public Object result;
   public int label;
   public final UsbTransport owner;

   public StreamContinuation(UsbTransport owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.writeCommand(0, 0, 0, 0, null, this);
   }
}
