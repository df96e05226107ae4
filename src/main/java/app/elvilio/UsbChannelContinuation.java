/*
 * Holds the state of a suspended send call on UsbChannel, with one slot for a channel.
 * invokeSuspend records the delivered result, sets label's sign bit to mark a resumption by the
 * coroutine convention, and re-enters send with this frame.
 */
package app.elvilio;

import channel.UsbChannel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation frame for UsbChannel.send.
public final class UsbChannelContinuation extends ContinuationImpl {
   public UsbChannel savedChannel;
   public Object result;
   public int label;
   public final UsbChannel owner;

   public UsbChannelContinuation(UsbChannel owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.send(false, null, this);
   }
}
