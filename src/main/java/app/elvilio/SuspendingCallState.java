/*
 * A continuation frame for PingServiceProxy.ping. On resume it stores the result, sets the sign
 * bit of label, and calls ping again with this frame.
 */
package app.elvilio;

import app.frames.SuspendFrame;

public final class SuspendingCallState extends SuspendFrame {
   public Object result;
   public int label;
   public final PingServiceProxy owner;

   public SuspendingCallState(PingServiceProxy owner, SuspendFrame completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.ping(0, this);
   }
}
