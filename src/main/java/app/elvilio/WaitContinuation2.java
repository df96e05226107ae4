/*
 * Holds the state of a suspended awaitSignal call on MutexCondition, with one slot, savedLogger,
 * of that same type. invokeSuspend stores the delivered result, sets the sign bit of label to mark
 * a resumption under the coroutine convention, and calls awaitSignal again with this frame.
 */
package app.elvilio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.ContinuationImpl;


// Continuation frame for MutexCondition.awaitSignal.
public final class WaitContinuation2 extends ContinuationImpl {
   public MutexCondition savedLogger;
   public Object result;
   public int label;
   public final MutexCondition owner;

   public WaitContinuation2(MutexCondition owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.awaitSignal(this);
   }
}
