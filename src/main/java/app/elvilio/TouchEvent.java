/*
 * Immutable touch sample with a time, a pointer id, x and y coordinates and a TouchPhase action,
 * with value equality, a hash and a text form. The class itself can be extended, but equals,
 * hashCode and toString are final.
 */
package app.elvilio;

public class TouchEvent {
   public final long timestamp;
   public final byte id;
   public final float x;
   public final float y;
   public final TouchPhase action;

   public TouchEvent(long timestamp, byte id, float x, float y, TouchPhase action) {
      this.timestamp = timestamp;
      this.id = id;
      this.x = x;
      this.y = y;
      this.action = action;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TouchEvent)) {
         return false;
      } else {
         TouchEvent event = (TouchEvent)other;
         if (this.timestamp != event.timestamp) {
            return false;
         } else if (this.id != event.id) {
            return false;
         } else if (Float.compare(this.x, event.x) != 0) {
            return false;
         } else if (Float.compare(this.y, event.y) != 0) {
            return false;
         } else {
            // action is compared with ==, by reference.
            return this.action == event.action;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Five-field 31-multiplier hash; a null action throws NullPointerException here.
      return ((((Long.hashCode(this.timestamp) * 31 + Byte.hashCode(this.id)) * 31 + Float.hashCode(this.x)) * 31 + Float.hashCode(this.y)) * 31 + this.action.hashCode());
   }

   @Override
   public final String toString() {
      // The text starts with Event( even though the class is TouchEvent.
      StringBuilder builder = new StringBuilder("Event(timestamp=");
      builder.append(this.timestamp);
      builder.append(", id=");
      // Prints as a signed decimal, e.g. byte 0xFF shows as -1.
      builder.append((int)this.id);
      builder.append(", x=");
      builder.append(this.x);
      builder.append(", y=");
      builder.append(this.y);
      builder.append(", action=");
      builder.append(this.action);
      builder.append(')');
      return builder.toString();
   }
}
