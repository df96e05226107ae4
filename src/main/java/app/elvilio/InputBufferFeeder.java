/*
 * Runnable with two jobs picked by mode, which each constructor fixes. Mode 0 fills one MediaCodec
 * input buffer with audio read from a MicAacEncoder's recorder and queues it. Mode 1 passes the
 * stored index and value to j on the t0.b_2 held in an o0.W_2's c field.
 */
package app.elvilio;

import android.media.MediaCodec;
import java.io.Serializable;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.locks.ReentrantLock;

public final class InputBufferFeeder implements Runnable {
   public final Object codec;
   public final int index;
   public final Object target;
   public final int mode;

   public InputBufferFeeder(o0.W_2 codec, int index, Serializable target) {
      this.mode = 1;
      this.codec = codec;
      this.index = index;
      this.target = target;
   }

   public InputBufferFeeder(MicAacEncoder codec, MediaCodec target, int index) {
      this.mode = 0;
      this.codec = codec;
      this.target = target;
      this.index = index;
   }

   @Override
   public final void run() {
      // Any mode other than 0 takes the default branch.
      switch (this.mode) {
      case 0:
         MicAacEncoder encoder = (MicAacEncoder)this.codec;
         MediaCodec mediaCodec = (MediaCodec)this.target;
         int index = this.index;
         ReentrantLock lock = encoder.lock;
         lock.lock();

         try {
            // The check runs under the encoder's lock, so a stop made under that same lock cannot
            // fall between this check and queueing.
            if (encoder.stopped) {
               return;
            }

            ByteBuffer inputBuffer = mediaCodec.getInputBuffer(index);
            if (inputBuffer != null) {
               ((Buffer)inputBuffer).position(0);
               AudioCapture capture = encoder.capture;
               int capacity = inputBuffer.capacity();
               int read = capture.recorder.read(inputBuffer, capacity);
               // A result of 0 or less queues nothing.
               if (read > 0) {
                  long nanos = System.nanoTime();
                  // The presentation time is in microseconds, e.g. 5000000000 ns from nanoTime
                  // gives 5000000 us.
                  mediaCodec.queueInputBuffer(index, 0, read, nanos / 1000L, 0);
               }

               return;
            }
         } finally {
            lock.unlock();
         }

         return;
      default:
         ((t0.b_2)((o0.W_2)this.codec).c).j(this.index, (Serializable)this.target);
      }
   }
}
