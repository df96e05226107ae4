/*
 * Holds the state of a suspended invoke call on BinderDispatcher, with one slot for a dispatcher.
 * invokeSuspend keeps the delivered result, sets the sign bit of label to flag a resumption under
 * the coroutine convention, and calls invoke again with this frame.
 */
package app.elvilio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation frame for BinderDispatcher.invoke.
public final class SuspendContinuation2 extends ContinuationImpl {
   public BinderDispatcher savedDispatcher;
   public Object result;
   public int label;
   public final BinderDispatcher source;

   public SuspendContinuation2(BinderDispatcher source, Continuation completion) {
      super(completion);
      this.source = source;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.source.invoke(0L, 0, null, this);
   }
}
