package app.elvilio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StartContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final AdbSocket socket;

   public StartContinuation(AdbSocket socket, Continuation completion) {
      super(completion);
      this.socket = socket;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit in label marks a resume into requestBytes.
      this.label |= Integer.MIN_VALUE;
      return this.socket.requestBytes(0, this);
   }
}
