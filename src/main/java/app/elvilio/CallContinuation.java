package app.elvilio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class CallContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final ClipboardServiceProxy owner;

   public CallContinuation(ClipboardServiceProxy owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.setEnabled(false, this);
   }
}
