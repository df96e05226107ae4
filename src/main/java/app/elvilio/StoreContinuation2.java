package app.elvilio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoreContinuation2 extends ContinuationImpl {
   public Router store;
   public Object result;
   public int label;
   public final Router owner;

   public StoreContinuation2(Router owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // Re-enters readPacket with this continuation. The sign bit on label marks the resume.
      return Router.readPacket(this.owner, this);
   }
}
