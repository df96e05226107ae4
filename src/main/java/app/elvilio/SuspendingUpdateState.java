package app.elvilio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;


/**
 * Frame for a suspended flush call on FuseFileProxy.
 */
public final class SuspendingUpdateState extends ContinuationImpl {
   public Object result;
   public int label;
   public final FuseFileProxy owner;

   public SuspendingUpdateState(FuseFileProxy owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the top bit of label, then re-enters flush with this frame.
      this.label |= Integer.MIN_VALUE;
      return this.owner.flush(this);
   }
}
