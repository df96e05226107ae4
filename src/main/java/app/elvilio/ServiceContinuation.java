/*
 * Holds the state of a suspended setClipboardText call. On resumption invokeSuspend stores the
 * result, sets label's sign bit, which the coroutine convention reads as a resumed frame, and
 * calls setClipboardText again with this frame.
 */
package app.elvilio;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation frame for ClipboardProxy.setClipboardText.
public final class ServiceContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final ClipboardProxy owner;

   public ServiceContinuation(ClipboardProxy owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.setClipboardText(null, this);
   }
}
