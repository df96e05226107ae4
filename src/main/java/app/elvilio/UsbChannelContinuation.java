package app.elvilio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.connection.UsbConnection;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation frame for UsbConnection.send.
public final class UsbChannelContinuation extends ContinuationImpl {
   public UsbConnection savedChannel;
   public Object result;
   public int label;
   public final UsbConnection owner;

   public UsbChannelContinuation(UsbConnection owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resume, so send continues at label, with savedChannel kept across the
      // suspension.
      this.label |= Integer.MIN_VALUE;
      return this.owner.send(false, null, this);
   }
}
