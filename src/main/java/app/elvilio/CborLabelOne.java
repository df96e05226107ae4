package app.elvilio;

/**
 * Fixed label 1. Its equals, hashCode and toString agree with a CborLabelImpl built with label 1.
 */
public final class CborLabelOne implements I7.i_2 {
   @Override
   public final Class annotationType() {
      return I7.i_2.class;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (!(other instanceof I7.i_2) || 1L != ((I7.i_2)other).label()) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return Long.hashCode(1L) ^ 0x99ffb0c;
   }

   @Override
   public final long label() {
      return 1L;
   }

   @Override
   public final String toString() {
      return "@kotlinx.serialization.cbor.CborLabel(label=1)";
   }
}
