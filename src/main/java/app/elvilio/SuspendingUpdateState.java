/*
 * A continuation frame for FuseFileProxy.flush. On resume it stores the result, sets the sign bit
 * of label, and calls flush again with this frame.
 */
package app.elvilio;

import app.frames.SuspendFrame;

public final class SuspendingUpdateState extends SuspendFrame {
   public Object result;
   public int label;
   public final FuseFileProxy owner;

   public SuspendingUpdateState(FuseFileProxy owner, SuspendFrame completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.flush(this);
   }
}
