/*
 * Fixed CborLabel annotation instance whose label is always 1. equals accepts any CborLabel whose
 * label() is 1, and hashCode uses the same formula as CborLabelImpl, so it agrees with
 * CborLabelImpl(1L, k) for every kind.
 */
package app.elvilio;

import kotlinx.serialization.cbor.CborLabel;
public final class CborLabelOne implements CborLabel {
   @Override
   public final Class annotationType() {
      return CborLabel.class;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (!(other instanceof CborLabel) || 1L != ((CborLabel)other).label()) {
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
