/*
 * A ResponsePacket built from a source, a code and a raw byte payload, all handed straight to the
 * superclass.
 */
package app.elvilio;

public final class BytePayload extends ResponsePacket {
   public BytePayload(int source, int code, byte[] payload) {
      super(source, code, payload);
   }
}
