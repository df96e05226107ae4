/*
 * Holds the state of a suspended callWithIntAndString call on CamServiceProxy. invokeSuspend
 * records the delivered result, sets label's sign bit to mark the frame as resuming under the
 * coroutine convention, and calls the owner again with this frame.
 */
package app.elvilio;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation frame for CamServiceProxy.callWithIntAndString.
public final class ResultContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final CamServiceProxy owner;

   public ResultContinuation(CamServiceProxy owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.callWithIntAndString(0, null, this);
   }
}
