package app.elvilio;

/**
 * VBinder timing statistics over the last 10 s, in nanoseconds: encode, decode, dispatch, call
 * round trip and one-way delivery.
 */
public final class VBinderStats {
   public final RankedBitVector primary = new RankedBitVector(10000L);
   public final RankedBitVector target = new RankedBitVector(10000L);
   public final RankedBitVector secondary = new RankedBitVector(10000L);
   public final RankedBitVector extra = new RankedBitVector(10000L);
   public final RankedBitVector extras = new RankedBitVector(10000L);

   @Override
   public String toString() {
      return "encode: " + this.primary.average() + '\n'
              + "decode: " + this.target.average() + '\n'
              + "dispatch: " + this.secondary.average() + '\n'
              + "call: " + this.extra.average() + " (" + this.extra.sampleCount() / 10.0F + "/s)\n"
              + "oneway lag: " + this.extras.average() + '\n';
   }

   /** Call round trips ([extra]) under the name BinderDispatcher records them. */
   public RankedBitVector getRoundTrip() {
      return this.extra;
   }

   /** One-way delivery lag ([extras]) under the name TimedSendJob records it. */
   public RankedBitVector getLatency() {
      return this.extras;
   }
}
