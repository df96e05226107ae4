/*
 * A ResponsePacket built from two flags, a code and a byte payload, adding nothing of its own.
 */
package app.elvilio;

public final class FlaggedPacket extends ResponsePacket {
   public FlaggedPacket(boolean firstFlag, boolean secondFlag, int code, byte[] payload) {
      super(firstFlag, secondFlag, code, payload);
   }
}
