/*
 * Serializable NotificationStyle that holds a nullable big title, a nullable summary text and a
 * list of lines, with value equality over all three. The static serializer arrays fill only index
 * 2, which matches lines. The constructor refuses any decode that is missing a property.
 */
package app.elvilio;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class InboxStyle extends NotificationStyle {
   public final String bigContentTitle;
   public final String summaryText;
   public final List lines;
   public static final InboxStyleCompanion Companion = new InboxStyleCompanion();
   /**
    * Index 2 corresponds to lines, the third property; the two null slots belong to the strings.
    */
   public static final KSerializer[] serializers = new KSerializer[]{null, null, new M7.c_2(M7.i0_2.a, 0)};
   /** serializers as the generated serializer reads them. */
   public static final G7.a[] childSerializers = new G7.a[]{null, null, G7.a.of(serializers[2])};

   /**
    * All three properties must be present, so seen & 7 must equal 7. Example: a decode without
    * lines gives seen = 3, and 3 & 7 = 3, so M7.V_2.h is called and the throw null after it ends
    * construction in any case.
    */
   public InboxStyle(int seen, String bigContentTitle, String summaryText, List lines) {
      super();
      if (7 != (seen & 7)) {
         M7.V_2.h(seen, 7, EventContentSerializer.descriptor);
         throw null;
      }

      this.bigContentTitle = bigContentTitle;
      this.summaryText = summaryText;
      this.lines = lines;
   }

   @Override
   public String toString() {
      return "InboxStyle(bigContentTitle=" + this.bigContentTitle + ", summaryText=" + this.summaryText + ", lines=" + this.lines + ')';
   }

   @Override
   public int hashCode() {
      // The two strings are null-checked but lines is called directly, so a null lines throws
      // NullPointerException here, even though equals would accept it.
      return ((this.bigContentTitle == null ? 0 : this.bigContentTitle.hashCode()) * 31 + (this.summaryText == null ? 0 : this.summaryText.hashCode())) * 31 + this.lines.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof InboxStyle)) {
         return false;
      } else {
         InboxStyle style = (InboxStyle) other;
         if (!Intrinsics.areEqual(this.bigContentTitle, style.bigContentTitle)) {
            return false;
         } else if (!Intrinsics.areEqual(this.summaryText, style.summaryText)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.lines, style.lines);
         }
      }
   }
}
