/*
 * Passes type, flags and data to ResponsePacket unchanged and adds nothing.
 */
package app.elvilio;

public final class BinaryPayload extends ResponsePacket {
    public BinaryPayload(int type, int flags, byte[] data) {
        super(type, flags, data);
    }
}
