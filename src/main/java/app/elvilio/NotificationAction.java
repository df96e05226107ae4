/*
 * Serializable action entry holding an id, a title and a nullable icon, compared and hashed by
 * value. The constructor accepts only a complete decode. hashCode mixes the id and title through
 * HashHelper.combine before adding the icon's hash.
 */
package app.elvilio;

import hashing.HashHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class NotificationAction {
   public final String actionId;
   public final String title;
   public final ImageData icon;
   public static final NotificationActionCompanion Companion = new NotificationActionCompanion();

   /**
    * seen needs bits 1, 2 and 4, one per property. Example: seen = 5 means no title, so the check
    * fails and reaches M7.V_2.h, and throw null ends construction if that call returns.
    */
   public NotificationAction(int seen, String actionId, String title, ImageData icon) {
      if (7 != (seen & 7)) {
         M7.V_2.h(seen, 7, NotificationActionSerializer.descriptor);
         throw null;
      }

      this.actionId = actionId;
      this.title = title;
      this.icon = icon;
   }

   @Override
   public String toString() {
      return "NotificationAction(actionId=" + this.actionId + ", title=" + this.title + ", icon=" + this.icon + ')';
   }

   @Override
   public int hashCode() {
      // actionId is dereferenced without a null check, so a null id throws here, while a null icon
      // simply adds 0.
      int hash = HashHelper.combine(this.actionId.hashCode() * 31, 31, this.title);
      return hash + (this.icon == null ? 0 : this.icon.hashCode());
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NotificationAction)) {
         return false;
      } else {
         NotificationAction action = (NotificationAction) other;
         // Fields are compared in the same order hashCode uses them; Intrinsics.areEqual treats
         // two nulls as equal.
         if (!Intrinsics.areEqual(this.actionId, action.actionId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.title, action.title)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.icon, action.icon);
         }
      }
   }
}
