/*
 * A continuation frame for ChunkStream.dispatchBytes that keeps an index, a packet, a stream and a
 * control value across suspensions. On resume it saves the result, sets the sign bit of label, and
 * calls dispatchBytes with null and this frame.
 */
package app.elvilio;

import app.frames.SuspendFrame;
import app.stream.ChunkStream;

public final class SuspendingWriteState extends SuspendFrame {
   public int index;
   public ResponsePacket packet;
   public ChunkStream stream;
   public long ctrl;
   public Object result;
   public int label;
   public final ChunkStream owner;

   public SuspendingWriteState(ChunkStream owner, SuspendFrame completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.dispatchBytes(null, this);
   }
}
