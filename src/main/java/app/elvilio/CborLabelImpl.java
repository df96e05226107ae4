/*
 * Runtime instance of the kotlinx CborLabel annotation that carries a chosen label, used when
 * building serializer descriptors. Every method switches on kind, but each branch does the same
 * work, so in practice only label affects behaviour. equals accepts any CborLabel with the same
 * label() and hashCode depends only on label. Because of this, instances with equal labels agree
 * with one another and with CborLabelOne whatever their kind, and toString renders the annotation
 * as source text.
 */
package app.elvilio;

import kotlinx.serialization.cbor.CborLabel;
public final class CborLabelImpl implements CborLabel {
   /**
    * Chooses a switch branch in each method; every branch, including default, behaves the same, so
    * any int works.
    */
   public final int kind;
   public final long label;

   /**
    * The argument order is label first, then kind, e.g. new CborLabelImpl(1L, 0) carries label 1.
    */
   public CborLabelImpl(long label, int kind) {
      this.kind = kind;
      this.label = label;
   }

   @Override
   public final Class annotationType() {
      Class type;
      // Each case, including default, returns CborLabel.class, so the annotation type never
      // depends on kind.
      switch (this.kind) {
      case 0:
         type = CborLabel.class;
         break;
      case 1:
         type = CborLabel.class;
         break;
      case 2:
         type = CborLabel.class;
         break;
      case 3:
         type = CborLabel.class;
         break;
      case 4:
         type = CborLabel.class;
         break;
      default:
         type = CborLabel.class;
      }

      return type;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      // The result never depends on kind; a non-CborLabel or null other gives false.
      switch (this.kind) {
      case 0:
         // Only the label is compared, against any CborLabel. This means an instance with label 1
         // equals a CborLabelOne.
         if (other instanceof CborLabel && this.label == ((CborLabel)other).label()) {
            result = true;
         } else {
            result = false;
         }

         return result;
      case 1:
         if (other instanceof CborLabel && this.label == ((CborLabel)other).label()) {
            result = true;
         } else {
            result = false;
         }

         return result;
      case 2:
         if (other instanceof CborLabel && this.label == ((CborLabel)other).label()) {
            result = true;
         } else {
            result = false;
         }

         return result;
      case 3:
         if (other instanceof CborLabel && this.label == ((CborLabel)other).label()) {
            result = true;
         } else {
            result = false;
         }

         return result;
      case 4:
         if (other instanceof CborLabel && this.label == ((CborLabel)other).label()) {
            result = true;
         } else {
            result = false;
         }

         return result;
      default:
         if (other instanceof CborLabel && this.label == ((CborLabel)other).label()) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }
   }

   @Override
   public final int hashCode() {
      int hash;
      switch (this.kind) {
      case 0:
         // The same constant is XORed for every kind, so equal labels give equal hashes, as equals
         // needs, e.g. label 1 gives 1 ^ 0x99ffb0c = 0x99ffb0d, the same value CborLabelOne
         // returns.
         hash = Long.hashCode(this.label) ^ 0x99ffb0c;
         break;
      case 1:
         hash = Long.hashCode(this.label) ^ 0x99ffb0c;
         break;
      case 2:
         hash = Long.hashCode(this.label) ^ 0x99ffb0c;
         break;
      case 3:
         hash = Long.hashCode(this.label) ^ 0x99ffb0c;
         break;
      case 4:
         hash = Long.hashCode(this.label) ^ 0x99ffb0c;
         break;
      default:
         hash = Long.hashCode(this.label) ^ 0x99ffb0c;
      }

      return hash;
   }

   @Override
   public final long label() {
      long value;
      // Each branch returns the stored label unchanged.
      switch (this.kind) {
      case 0:
         value = this.label;
         break;
      case 1:
         value = this.label;
         break;
      case 2:
         value = this.label;
         break;
      case 3:
         value = this.label;
         break;
      case 4:
         value = this.label;
         break;
      default:
         value = this.label;
      }

      return value;
   }

   @Override
   public final String toString() {
      String text;
      // Each branch builds the same text, e.g. label 2 gives
      // @kotlinx.serialization.cbor.CborLabel(label=2).
      switch (this.kind) {
      case 0: {
         StringBuilder builder = new StringBuilder("@kotlinx.serialization.cbor.CborLabel(label=");
         builder.append(this.label);
         builder.append(')');
         text = builder.toString();
         break;
      }
      case 1: {
         StringBuilder builder = new StringBuilder("@kotlinx.serialization.cbor.CborLabel(label=");
         builder.append(this.label);
         builder.append(')');
         text = builder.toString();
         break;
      }
      case 2: {
         StringBuilder builder = new StringBuilder("@kotlinx.serialization.cbor.CborLabel(label=");
         builder.append(this.label);
         builder.append(')');
         text = builder.toString();
         break;
      }
      case 3: {
         StringBuilder builder = new StringBuilder("@kotlinx.serialization.cbor.CborLabel(label=");
         builder.append(this.label);
         builder.append(')');
         text = builder.toString();
         break;
      }
      case 4: {
         StringBuilder builder = new StringBuilder("@kotlinx.serialization.cbor.CborLabel(label=");
         builder.append(this.label);
         builder.append(')');
         text = builder.toString();
         break;
      }
      default: {
         StringBuilder builder = new StringBuilder("@kotlinx.serialization.cbor.CborLabel(label=");
         builder.append(this.label);
         builder.append(')');
         text = builder.toString();
      }
      }

      return text;
   }
}
