/*
 * Adds nothing to ResponsePacket; all four constructor arguments pass through unchanged.
 */
package app.elvilio;

public final class ResponseFrame extends ResponsePacket {
   public ResponseFrame(boolean first, boolean second, int value, byte[] data) {
      super(first, second, value, data);
   }
}
