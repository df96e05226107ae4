/*
 * A continuation frame for BinderDispatcher.transact. Resuming stores the result, sets the sign
 * bit of label, and calls transact again with null and zero arguments plus this frame.
 */
package app.elvilio;

import app.frames.SuspendFrame;
import org.json.JSONException;

public final class SuspendingJsonState extends SuspendFrame {
   public Object result;
   public int label;
   public final BinderDispatcher owner;

   public SuspendingJsonState(BinderDispatcher owner, SuspendFrame completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.transact(null, 0, null, this);
   }
}
