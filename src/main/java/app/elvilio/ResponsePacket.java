package app.elvilio;

import app.protocol.Packet;

public abstract class ResponsePacket extends Packet {
    public final byte[] payload;

    /** The type the packet was built with: 2 for reliable packets, 0 for ordered ones unless given. */
    public int type;

    public ResponsePacket(int i, int type, byte[] bArr) {
        // Type 2 makes the packet reliable and unordered, and every other type makes it ordered
        // and unreliable.
        this(type == 2, type != 2, i, bArr);
        this.type = type;
    }

    public ResponsePacket(boolean reliable, boolean ordered, int id, byte[] bArr) {
        super(id, reliable, ordered);
        this.payload = bArr;
        this.type = reliable ? 2 : 0;
    }
}
