/*
 * Immutable serializable record of four display strings, two boolean display flags and a progress
 * value, with equality and hashing over all seven fields. The deserializer reports which
 * properties it decoded through the seen bitmask, and the constructor rejects anything short of
 * all seven. The nullable strings and progress are treated as null-tolerant in both hashCode and
 * equals.
 */
package app.elvilio;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class DisplayContent {
   /**
    * Companion only hands out the shared DisplayContentSerializer.INSTANCE.
    */
   public static final DisplayContentSerializerHolder Companion = new DisplayContentSerializerHolder();
   public final String title;
   public final String text;
   public final String subText;
   public final String tickerText;
   public final boolean showWhen;
   public final boolean usesChronometer;
   public final Progress progress;

   /**
    * seen carries one bit per decoded property in declaration order, and all seven must be set, so
    * seen & 127 must equal 127. Example: with progress absent, seen is 63, 63 & 127 is 63, and
    * throwMissingFieldException reports the gap against the descriptor.
    */
   public DisplayContent(int seen, String title, String text, String subText, String tickerText, boolean showWhen, boolean usesChronometer, Progress progress) {
      if (127 != (seen & 127)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 127, DisplayContentSerializer.descriptor);
         // throwMissingFieldException always throws; this throw null is never reached and only
         // ends the branch for Java's flow analysis.
         throw null;
      }

      this.title = title;
      this.text = text;
      this.subText = subText;
      this.tickerText = tickerText;
      this.showWhen = showWhen;
      this.usesChronometer = usesChronometer;
      this.progress = progress;
   }

   @Override
   public String toString() {
      return "DisplayContent(title=" + this.title + ", text=" + this.text + ", subText=" + this.subText + ", tickerText=" + this.tickerText + ", showWhen=" + this.showWhen + ", usesChronometer=" + this.usesChronometer + ", progress=" + this.progress + ')';
   }

   @Override
   public int hashCode() {
      // 31-based polynomial over the fields in the same order equals checks them. Null fields
      // count as 0 and booleans use Boolean.hashCode (1231 or 1237), so equal objects hash
      // equally.
      return ((((((this.title == null ? 0 : this.title.hashCode()) * 31 + (this.text == null ? 0 : this.text.hashCode())) * 31 + (this.subText == null ? 0 : this.subText.hashCode())) * 31 + (this.tickerText == null ? 0 : this.tickerText.hashCode())) * 31 + Boolean.hashCode(this.showWhen)) * 31 + Boolean.hashCode(this.usesChronometer)) * 31 + (this.progress == null ? 0 : this.progress.hashCode());
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DisplayContent)) {
         return false;
      } else {
         DisplayContent content = (DisplayContent) other;
         // Intrinsics.areEqual treats two nulls as equal, and progress is compared through its own
         // equals.
         if (!Intrinsics.areEqual(this.title, content.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.text, content.text)) {
            return false;
         } else if (!Intrinsics.areEqual(this.subText, content.subText)) {
            return false;
         } else if (!Intrinsics.areEqual(this.tickerText, content.tickerText)) {
            return false;
         } else if (this.showWhen != content.showWhen) {
            return false;
         } else if (this.usesChronometer != content.usesChronometer) {
            return false;
         } else {
            return Intrinsics.areEqual(this.progress, content.progress);
         }
      }
   }
}
