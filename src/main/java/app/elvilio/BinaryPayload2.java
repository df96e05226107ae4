/*
 * ResponsePacket subtype adding nothing; all four arguments go straight to its parent.
 */
package app.elvilio;

public final class BinaryPayload2 extends ResponsePacket {
   public BinaryPayload2(boolean flag, boolean secondFlag, int value, byte[] data) {
      super(flag, secondFlag, value, data);
   }
}
