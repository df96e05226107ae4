package app.elvilio;

public final class SizedPacket extends Packet {
    /**
     * Hands both ints and the data to Packet unchanged and adds no state.
     */
    public SizedPacket(int first, int second, byte[] data) {
        super(first, second, data);
    }

}
