/*
 * Acts as a pull callback: each invoke fills part of the target array from start and returns how
 * many bytes it wrote, with 0 once every buffer is used up. Progress lives in two IntRef counters
 * held by reference, so they can be shared with the code that built this reader, and calls must
 * come one after another. A call never crosses the boundary between prefix and body or between two
 * buffers, so it may return fewer bytes than were asked for.
 */
package app.elvilio;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

// Copies the queued buffers into a caller's array, one buffer at a time.
// Variant 0 writes each buffer's size as a 4-byte little-endian prefix first.
public final class BufferReader implements Function3 {
   public final int variant;
   /**
    * Index into buffers of the buffer now being copied; it moves on only once that buffer has been
    * emptied.
    */
   public final Ref.IntRef bufferPos;
   public final List buffers;
   /**
    * Bytes handed out for the current buffer: in variant 0, values 0 to 3 mean the size prefix is
    * part-written and values from 4 count body bytes plus 4; reset to 0 for each new buffer.
    */
   public final Ref.IntRef offset;

   public BufferReader(Ref.IntRef bufferPos, List buffers, Ref.IntRef offset, int variant) {
      this.variant = variant;
      this.bufferPos = bufferPos;
      this.buffers = buffers;
      this.offset = offset;
   }

   @Override
   public final Object invoke(Object target, Object startArg, Object lengthArg) {
      int variant = this.variant;
      byte[] oBuffer = (byte[]) target;
      int start = (Integer) startArg;
      int length = (Integer) lengthArg;
      switch (variant) {
         case 0:
            {
               Intrinsics.checkNotNullParameter(oBuffer, "oBuffer");
               Ref.IntRef bufferPos = this.bufferPos;
               int index = bufferPos.element;
               List buffers = this.buffers;
               if (index >= buffers.size()) {
                  length = 0;
               } else {
                  int remaining = ((ByteBuffer) buffers.get(bufferPos.element)).remaining();
                  Ref.IntRef offset = this.offset;
                  if (offset.element < 4) {
                     // The prefix is rebuilt on each call from remaining, which stays fixed until
                     // body bytes are read, so a part-written prefix stays consistent. Example: 10
                     // bytes left and calls asking 3, 8, 8, 8 return 3 then 1 prefix bytes, then 8
                     // body bytes, then the last 2, which moves to the next buffer.
                     byte[] header = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(remaining).array();
                     int written = offset.element;
                     int headerLeft = 4 - written;
                     if (length < headerLeft) {
                        System.arraycopy(header, written, oBuffer, start, length);
                        offset.element += length;
                     } else {
                        System.arraycopy(header, written, oBuffer, start, headerLeft);
                        int before = offset.element;
                        offset.element = 4;
                        length = 4 - before;
                     }
                  } else if (length < remaining) {
                     ((ByteBuffer) buffers.get(bufferPos.element)).get(oBuffer, start, length);
                     offset.element += length;
                  } else {
                     length = ((ByteBuffer) buffers.get(bufferPos.element)).remaining();
                     ((ByteBuffer) buffers.get(bufferPos.element)).get(oBuffer, start, length);
                     // An empty buffer also lands here, so this call returns 0 while still moving
                     // on to the next buffer.
                     bufferPos.element++;
                     offset.element = 0;
                  }
               }
               return length;
            }
         default:
            {
               Intrinsics.checkNotNullParameter(oBuffer, "oBuffer");
               Ref.IntRef bufferPos = this.bufferPos;
               int index = bufferPos.element;
               List buffers = this.buffers;
               if (index >= buffers.size()) {
                  length = 0;
               } else {
                  int remaining = ((ByteBuffer) buffers.get(bufferPos.element)).remaining();
                  Ref.IntRef offset = this.offset;
                  if (length < remaining) {
                     ((ByteBuffer) buffers.get(bufferPos.element)).get(oBuffer, start, length);
                     offset.element += length;
                  } else {
                     length = ((ByteBuffer) buffers.get(bufferPos.element)).remaining();
                     ((ByteBuffer) buffers.get(bufferPos.element)).get(oBuffer, start, length);
                     bufferPos.element++;
                     offset.element = 0;
                  }
               }
               return length;
            }
      }
   }
}
