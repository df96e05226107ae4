/*
 * A continuation frame for CamServiceProxy.callNoArgs. On resume it records the result, sets the
 * sign bit of label, and calls callNoArgs again, passing itself.
 */
package app.elvilio;

import app.frames.SuspendFrame;

public final class SuspendingTaskState extends SuspendFrame {
   public Object result;
   public int label;
   public final CamServiceProxy owner;

   public SuspendingTaskState(CamServiceProxy owner, SuspendFrame completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.callNoArgs(this);
   }
}
