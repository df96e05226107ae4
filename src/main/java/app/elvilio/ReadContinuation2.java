package app.elvilio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.connection.UsbConnection;

public final class ReadContinuation2 extends ContinuationImpl {
   public byte[] buffer;
   public Object result;
   public int label;
   public final UsbConnection owner;

   public ReadContinuation2(UsbConnection owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // Re-enters readIntPair with this continuation. The sign bit on label marks the resume, and
      // the low bits keep the state.
      return UsbConnection.readIntPair(this.owner, this);
   }
}
