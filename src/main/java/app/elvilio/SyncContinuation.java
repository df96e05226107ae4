package app.elvilio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final FuseFileProxy proxy;

   public SyncContinuation(FuseFileProxy proxy, Continuation completion) {
      super(completion);
      this.proxy = proxy;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit in label marks a resume into open.
      this.label |= Integer.MIN_VALUE;
      return this.proxy.open(this);
   }
}
