/*
 * A continuation frame for CamCtrlProxy.configureCamera. On resume it keeps the result, sets the
 * sign bit of label, and calls configureCamera again with zero and null arguments and this frame.
 */
package app.elvilio;

import app.frames.SuspendFrame;

public final class SuspendingReadState2 extends SuspendFrame {
   public Object result;
   public int label;
   public final CamCtrlProxy owner;

   public SuspendingReadState2(CamCtrlProxy owner, SuspendFrame completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.configureCamera(0, null, 0, 0, 0, 0, this);
   }
}
