/*
 * Holds the state of a suspended ping call. invokeSuspend stores the delivered result, sets the
 * sign bit of label, which by the coroutine convention marks the frame as being resumed, and
 * re-enters ping with this frame.
 */
package app.elvilio;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation frame for PingServiceProxy.ping.
public final class PingContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final PingServiceProxy owner;

   public PingContinuation(PingServiceProxy owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.ping(0, 0, this);
   }
}
