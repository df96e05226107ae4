/*
 * Writes one chunk of bytes into a free input buffer of the streamer's audioDecoder, run as a
 * suspend block from a task scope. Free buffer indexes are taken from the streamer's pool list
 * while holding the streamer's sessionLock, which both branches take around the removal. In the
 * waiting mode it polls until a buffer frees up or the streamer stops. Otherwise it tries once and
 * drops the chunk if no buffer is free. Nothing here actually suspends.
 */
package app.elvilio;

import android.support.v4.media.session.ResultChecks;
import app.base.UnitValue;
import kotlin.jvm.internal.Intrinsics;
import app.collections.CollectionUtils;
import app.context.Resumable;
import app.frames.SuspendBlock;
import app.functions.BinaryFunction;
import app.scope.TaskScope;
import app.suspension.SuspendMarker;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

/** Copies a chunk into a free input buffer of the streamer's codec and queues it without its 7-byte header. */
public final class CodecInputWriter extends SuspendBlock implements BinaryFunction {
   public final byte[] data;
   public final long presentationTime;
   public final int offset;
   public final int size;
   public final CameraStreamer codec;
   public final int flags;

   public CodecInputWriter(int flags, CameraStreamer codec, byte[] data, int offset, int size, long presentationTime, Resumable completion) {
      super(2, completion);
      this.flags = flags;
      this.codec = codec;
      this.data = data;
      this.offset = offset;
      this.size = size;
      this.presentationTime = presentationTime;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      TaskScope taskScope = (TaskScope)scope;
      // invoke builds a fresh copy through create and runs it at once, returning Unit whatever
      // invokeSuspend produced.
      CodecInputWriter writer = (CodecInputWriter)this.create((Resumable)completion, taskScope);
      UnitValue unit = UnitValue.INSTANCE;
      writer.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Resumable create(Resumable completion, Object value) {
      int size = this.size;
      long presentationTime = this.presentationTime;
      // All fields are copied into a new instance bound to the given completion; the scope value
      // is not kept.
      return new CodecInputWriter(this.flags, this.codec, this.data, this.offset, size, presentationTime, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
         // If the resumed result carries a failure, it is rethrown here before any buffer work.
         ResultChecks.throwOnFailure(result);
         int configFlag = this.flags & 2;
         UnitValue unit = UnitValue.INSTANCE;
         if (configFlag != 0) {
            // With flag bit 2 set, wait until an input buffer is free or the streamer is stopped.
            Integer bufferIndex = null;
            while (!this.codec.stopped && bufferIndex == null) {
               CameraStreamer streamer = this.codec;
               ReentrantLock lock = (ReentrantLock)streamer.sessionLock;
               lock.lock();
               try {
                  bufferIndex = (Integer)CollectionUtils.removeFirstOrNull((ArrayList)streamer.pool);
               } finally {
                  lock.unlock();
               }

               if (bufferIndex == null) {
                  // Thread.sleep blocks the calling thread for 1 ms between tries instead of
                  // suspending.
                  Thread.sleep(1L);
               }
            }

            // A null index here means the loop ended because the streamer stopped, so the chunk is
            // dropped.
            if (bufferIndex == null) {
               return unit;
            }

            ByteBuffer inputBuffer = this.codec.audioDecoder.getInputBuffer(bufferIndex);
            // In this branch a null input buffer throws, whereas the single-try branch below skips
            // it silently.
            Intrinsics.checkNotNull(inputBuffer);
            inputBuffer.put(this.data, this.offset, this.size);
            // The whole chunk is put at the buffer's position, then bytes 7 to size - 1 are queued
            // with the same flags passed through. For example, a size of 100 queues 93 bytes
            // starting at offset 7.
            this.codec.audioDecoder.queueInputBuffer(bufferIndex, 7, this.size - 7, this.presentationTime, this.flags);
         } else {
            CameraStreamer streamer = this.codec;
            ReentrantLock lock = (ReentrantLock)streamer.sessionLock;
            lock.lock();
            Integer bufferIndex;
            try {
               // Only one try is made here: with no free index, or a null buffer, the chunk is
               // dropped.
               bufferIndex = (Integer)CollectionUtils.removeFirstOrNull((ArrayList)streamer.pool);
            } finally {
               lock.unlock();
            }

            if (bufferIndex != null) {
               ByteBuffer inputBuffer = this.codec.audioDecoder.getInputBuffer(bufferIndex);
               if (inputBuffer != null) {
                  inputBuffer.put(this.data, this.offset, this.size);
                  this.codec.audioDecoder.queueInputBuffer(bufferIndex, 7, this.size - 7, this.presentationTime, this.flags);
               }
            }
         }

         return unit;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Because of erasure the cast to T does nothing at run time, so any Throwable, checked or not,
    * leaves invokeSuspend as it is. The RuntimeException return value is never produced.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
