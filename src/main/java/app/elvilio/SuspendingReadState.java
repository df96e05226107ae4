/*
 * A continuation frame for PingServiceProxy2.getStatus that holds an index, a timestamp, an
 * iterator and a service reference across suspensions. On resume it saves the result, sets the
 * sign bit of label, and re-enters getStatus with this frame.
 */
package app.elvilio;

import app.frames.SuspendFrame;
import java.util.Iterator;

public final class SuspendingReadState extends SuspendFrame {
   public int index;
   public long timestamp;
   public Iterator iterator;
   public IPingService state;
   public Object result;
   public int label;
   public final PingServiceProxy2 owner;

   public SuspendingReadState(PingServiceProxy2 owner, SuspendFrame completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.getStatus(0, this);
   }
}
