/*
 * Pairs a small and a large ImageData, either of which may be null, as a decoded value with
 * equality, hashing and a printable form. The only constructor takes a mask of the fields seen and
 * throws through FieldChecks unless both bits (0b11) are set.
 */
package app.elvilio;

import kotlin.jvm.internal.Intrinsics;
import app.codecs.FieldChecks;
import app.serialization.UseSerializer;

@UseSerializer
public final class Icons {

   public static final IconsCompanion Companion = new IconsCompanion();
   public final ImageData largeIcon;
   public final ImageData smallIcon;

   public Icons(int seenMask, ImageData smallIcon, ImageData largeIcon) {
      if (3 != (seenMask & 3)) {
         FieldChecks.throwMissingFields(seenMask, 3, IconsSerializer.descriptor);
         // If throwMissingFields returns, this throws a NullPointerException, so the final fields
         // are never left unassigned.
         throw null;
      }
      this.smallIcon = smallIcon;
      this.largeIcon = largeIcon;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof Icons)) {
         return false;
      }
      Icons that = (Icons)other;
      if (!Intrinsics.areEqual(this.smallIcon, that.smallIcon)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.largeIcon, that.largeIcon)) {
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      ImageData icon = this.smallIcon;
      int largeHash = 0;
      int smallHash;
      if (icon == null) {
         smallHash = 0;
      } else {
         smallHash = icon.hashCode();
      }

      // The result is 31 * smallHash + largeHash, with null counting as 0. For example, a small
      // icon hash of 2 and no large icon gives 62.
      smallHash *= 31;
      icon = this.largeIcon;
      if (icon != null) {
         largeHash = icon.hashCode();
      }

      return smallHash + largeHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Icons(smallIcon=");
      builder.append(this.smallIcon);
      builder.append(", largeIcon=");
      builder.append(this.largeIcon);
      builder.append(')');
      return builder.toString();
   }
}
