/*
 * Serves two separate uses, chosen by constructor and recorded in mode. As a sample window, its
 * synchronized methods add timestamped floats, compute sum, mean, maximum and spread, and prune
 * through removeExpired. As a bit vector, an index past 63 is passed down the chain minus 64, so
 * block k holds indexes 64k to 64k + 63. Inserts and removals move one bit between neighbouring
 * blocks. The bit methods are not synchronized.
 */
package app.elvilio;

import app.base.TimedSample;
import java.util.ArrayList;

/**
 * Built with a long, this keeps a list of timed float samples in {@link #storage}.
 * Built without arguments, it is a bit vector of 64-bit blocks, each block holding
 * the next one in {@link #storage}.
 */
public final class RankedBitVector {
   /**
    * 0 for the sample list and 1 for the bit chain; within this class only toString reads it.
    */
   public final int mode;
   /**
    * In bit mode this holds the 64 bits of this block. In sample mode it holds the long given to
    * the constructor, which no method of this class reads, though SampleExpiryCheck receives this
    * object.
    */
   public long bits;
   /**
    * This is an ArrayList of TimedSample in sample mode, and the next block (or null) in bit mode.
    * Each method casts it to its own mode's type, so calling a method of the other mode fails.
    */
   public Object storage;

   public RankedBitVector(long bits) {
      this.mode = 0;
      this.bits = bits;
      this.storage = new ArrayList();
   }

   public synchronized float average() {
      float result;
      if (((ArrayList)this.storage).size() == 0) {
         result = 0.0F;
      } else {
         // The mean is sum / count; for example, samples 2, 4 and 9 give 15 / 3 = 5. An empty list
         // returns 0 instead of the NaN that 0 / 0 would give.
         result = this.sum() / ((ArrayList)this.storage).size();
      }

      return result;
   }

   /**
    * Each sample is stamped with System.currentTimeMillis, the same clock removeExpired reads.
    */
   public synchronized void addSample(float value) {
      ((ArrayList)this.storage).add(new TimedSample(System.currentTimeMillis(), Float.valueOf(value)));
   }

   public synchronized int sampleCount() {
      return ((ArrayList)this.storage).size();
   }

   /** Standard deviation of the sample values. */
   public synchronized float variance() {
      float mean = this.average();
      float total = 0.0F;

      for (TimedSample sample : (ArrayList<TimedSample>)this.storage) {
         float deviation = ((Number)sample.value).floatValue() - mean;
         total += (((Number)sample.value).floatValue() - mean) * deviation;
      }

      // This divides by n, not n - 1. For example, samples 2, 4 and 9 with mean 5 give (9 + 1 +
      // 16) / 3 ≈ 8.67, whose square root is ≈ 2.94. An empty list gives the square root of 0 / 0,
      // which is NaN.
      return (float)Math.sqrt(total / ((ArrayList)this.storage).size());
   }

   public void clearBit(int index) {
      // Past this block, the index - 64 goes to the next block. With no next block, nothing is
      // created.
      if (index >= 64) {
         RankedBitVector next = (RankedBitVector)this.storage;
         if (next != null) {
            next.clearBit(index - 64);
         }
      } else {
         this.bits &= ~(1L << index);
      }
   }

   /** Number of set bits below the given index. */
   public int rank(int index) {
      RankedBitVector next = (RankedBitVector)this.storage;
      if (next == null) {
         if (index >= 64) {
            // With no next block, any index of 64 or more counts the whole block.
            return Long.bitCount(this.bits);
         }

         // (1L << index) - 1 masks bits 0 to index - 1. For example, bits 0b1011 at index 3 give
         // 0b0011, a rank of 2.
         return Long.bitCount(this.bits & (1L << index) - 1L);
      }

      if (index < 64) {
         return Long.bitCount(this.bits & (1L << index) - 1L);
      }

      // The full count of this block plus the rank inside the next block. For example, index 70
      // counts all 64 bits here plus bits 0 to 5 of the next block.
      int below = next.rank(index - 64);
      return Long.bitCount(this.bits) + below;
   }

   public synchronized void removeExpired() {
      long now = System.currentTimeMillis();
      ArrayList samples = (ArrayList)this.storage;
      SampleExpiryCheck check = new SampleExpiryCheck(now, this);
      // The check gets one timestamp taken before the pass, so every sample is judged against the
      // same moment.
      samples.removeIf(check);
   }

   public synchronized float max() {
      float result;
      if (((ArrayList)this.storage).size() == 0) {
         result = 0.0F;
      } else {
         ArrayList samples = (ArrayList)this.storage;
         // Starting from the first sample keeps all-negative lists correct; the loop then compares
         // that sample with itself once.
         Object best = ((TimedSample)samples.get(0)).value;

         for (TimedSample sample : (ArrayList<TimedSample>)samples) {
            best = Math.max(((Number)best).floatValue(), ((Number)sample.value).floatValue());
         }

         result = ((Number)best).floatValue();
      }

      return result;
   }

   public void ensureNext() {
      if ((RankedBitVector)this.storage == null) {
         // Appends a zeroed bit-mode block. Reads past index 63 call this too, so even getBit
         // grows the chain.
         this.storage = new RankedBitVector();
      }

   }

   public synchronized float sum() {
      float total = 0.0F;

      for (TimedSample sample : (ArrayList<TimedSample>)this.storage) {
         total += ((Number)sample.value).floatValue();
      }

      return total;
   }

   public boolean getBit(int index) {
      boolean result;
      if (index >= 64) {
         this.ensureNext();
         result = ((RankedBitVector)this.storage).getBit(index - 64);
      } else if ((this.bits & 1L << index) != 0L) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /** Inserts a bit at the index, shifting higher bits up and carrying the top bit into the next block. */
   public void insertBit(int index, boolean value) {
      if (index >= 64) {
         this.ensureNext();
         ((RankedBitVector)this.storage).insertBit(index - 64, value);
      } else {
         boolean carry;
         // Bit 63 is read before the shift drops it, so it can be carried into bit 0 of the next
         // block.
         if ((this.bits & Long.MIN_VALUE) != 0L) {
            carry = true;
         } else {
            carry = false;
         }

         // Bits at the index and above move up one place, and bits below stay. For example, bits
         // 0b101 at index 1 become 0b1001, and then bit 1 takes the new value.
         long shifted = (this.bits & -1L << index) << 1 | this.bits & (1L << index) - 1L;
         this.bits = shifted;
         if (value) {
            shifted |= 1L << index;
            this.bits = shifted;
         } else {
            shifted &= ~(1L << index);
            this.bits = shifted;
         }

         // An existing next block always receives the carry, even a zero, so every later bit in
         // the chain moves up one. A new block is made only when the carry is 1.
         if (carry || (RankedBitVector)this.storage != null) {
            this.ensureNext();
            ((RankedBitVector)this.storage).insertBit(0, carry);
         }
      }

   }

   /** Removes the bit at the index, shifting higher bits down and pulling in the next block's lowest bit. */
   public boolean removeBit(int index) {
      if (index >= 64) {
         this.ensureNext();
         return ((RankedBitVector)this.storage).removeBit(index - 64);
      }

      long mask = 1L << index;
      long current = this.bits;
      boolean removed = (current & mask) != 0L;
      long cleared = current & ~mask;
      this.bits = cleared;
      long lowMask = mask - 1L;
      // Bits below the index stay where they are. The rest, with the removed bit cleared, rotate
      // right by one, which moves them down and leaves bit 63 clear. For example, bits 0b1101 at
      // index 2 clear to 0b1001, the high part 0b1000 rotates to 0b100, and the result is 0b101.
      this.bits = cleared & lowMask | Long.rotateRight(~lowMask & cleared, 1);
      RankedBitVector next = (RankedBitVector)this.storage;
      if (next != null) {
         // Bit 0 of the next block fills bit 63 here and is then removed there, so the shift moves
         // down the whole chain.
         if (next.getBit(0)) {
            this.setBit(63);
         }

         ((RankedBitVector)this.storage).removeBit(0);
      }

      return removed;
   }

   public void reset() {
      this.bits = 0L;
      RankedBitVector next = (RankedBitVector)this.storage;
      if (next != null) {
         // Clears every block in the chain but keeps the blocks themselves.
         next.reset();
      }

   }

   public void setBit(int index) {
      if (index >= 64) {
         this.ensureNext();
         ((RankedBitVector)this.storage).setBit(index - 64);
      } else {
         this.bits |= 1L << index;
      }

   }

   @Override
   public String toString() {
      switch (this.mode) {
         case 1:
            if ((RankedBitVector)this.storage == null) {
               return Long.toBinaryString(this.bits);
            }

            StringBuilder builder = new StringBuilder();
            builder.append(((RankedBitVector)this.storage).toString());
            // Higher blocks print first, joined by "xx". Long.toBinaryString drops leading zeros,
            // so the printed blocks vary in width.
            builder.append("xx");
            builder.append(Long.toBinaryString(this.bits));
            return builder.toString();
         default:
            // Sample mode uses Object's default form.
            return super.toString();
      }
   }

   /**
    * The bit-mode constructor: storage stays null until a bit past 63 is touched.
    */
   public RankedBitVector() {
      this.mode = 1;
      this.bits = 0L;
   }

   /** A nanoTime difference recorded as a sample. */
   public void addSample(long value) {
      // A float keeps 24 bits of precision, so differences above 2^24 may be rounded to a nearby
      // value.
      addSample((float) value);
   }

   /** [addSample] under the name the audio/video callback records with. */
   public void add(float value) {
      addSample(value);
   }

   /** [addSample] of a long difference (ns, us or samples). */
   public void add(long value) {
      addSample((float) value);
   }
}
