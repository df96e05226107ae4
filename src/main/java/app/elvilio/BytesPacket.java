/*
 * A ResponsePacket built from a code, an int value and a byte payload, adding nothing of its own.
 */
package app.elvilio;

public final class BytesPacket extends ResponsePacket {
   public BytesPacket(int code, int value, byte[] payload) {
      super(code, value, payload);
   }
}
