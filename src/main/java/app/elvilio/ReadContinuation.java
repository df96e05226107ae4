package app.elvilio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.connection.UsbConnection;

public final class ReadContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final UsbConnection channel;

   public ReadContinuation(UsbConnection channel, Continuation completion) {
      super(completion);
      this.channel = channel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit in label marks a resume into sendInt.
      this.label |= Integer.MIN_VALUE;
      return this.channel.sendInt(0, this);
   }
}
