package app.elvilio;

import app.protocol.Packet;

public abstract class ResponsePacket extends Packet {
    public final byte[] payload;

    public ResponsePacket(int i, int type, byte[] bArr) {
        // Type 2 makes the packet reliable and unordered, and every other type makes it ordered
        // and unreliable.
        this(type == 2, type != 2, i, bArr);
    }

    public ResponsePacket(boolean reliable, boolean ordered, int id, byte[] bArr) {
        super(id, reliable, ordered);
        this.payload = bArr;
    }
}
