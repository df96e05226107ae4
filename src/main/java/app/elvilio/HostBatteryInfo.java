/*
 * Immutable holder for a single battery percentage whose equality, hash and text form all come
 * from that one int; no range is checked on it.
 */
package app.elvilio;

public final class HostBatteryInfo {
   public final int percentage;

   @Override
   public final String toString() {
      return "HostBatteryInfo(percentage=" + this.percentage + ')';
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(this.percentage);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof HostBatteryInfo)) {
         return false;
      } else {
         return this.percentage == ((HostBatteryInfo)other).percentage;
      }
   }

   public HostBatteryInfo(int percentage) {
      this.percentage = percentage;
   }
}
