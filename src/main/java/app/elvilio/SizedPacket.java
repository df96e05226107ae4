package app.elvilio;

public final class SizedPacket extends ResponsePacket {
    /**
     * Hands both ints and the data to ResponsePacket unchanged and adds no state.
     */
    public SizedPacket(int first, int second, byte[] data) {
        super(first, second, data);
    }

}
