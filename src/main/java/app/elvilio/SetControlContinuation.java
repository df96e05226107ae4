/*
 * Holds the state of a suspended setControl call on ClipboardServiceProxy. invokeSuspend keeps the
 * delivered result, sets the sign bit of label to mark a resumption by the coroutine convention,
 * and re-enters setControl with this frame.
 */
package app.elvilio;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation frame for ClipboardServiceProxy.setControl.
public final class SetControlContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final ClipboardServiceProxy owner;

   public SetControlContinuation(ClipboardServiceProxy owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.setControl(null, this);
   }
}
