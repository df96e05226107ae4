/*
 * Holds the state of a suspended captureFrame call. invokeSuspend stores the delivered result,
 * sets the sign bit of label to flag a resumption under the coroutine convention, and re-enters
 * captureFrame with this frame.
 */
package app.elvilio;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation frame for CamCtrlProxy.captureFrame.
public final class ResumeContinuation4 extends ContinuationImpl {
   public Object result;
   public int label;
   public final CamCtrlProxy owner;

   public ResumeContinuation4(CamCtrlProxy owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.captureFrame(this);
   }
}
