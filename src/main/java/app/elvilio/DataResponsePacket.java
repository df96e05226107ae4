/*
 * A concrete ResponsePacket that passes its id, type and payload unchanged to the base
 * constructor.
 */
package app.elvilio;

public final class DataResponsePacket extends ResponsePacket {
    public DataResponsePacket(int i, int type, byte[] bArr) {
        super(i, type, bArr);
    }
}
