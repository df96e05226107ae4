package app.elvilio;

public final class DeviceCommandContinuation extends W5.c_2 {
    public final PacketQueue queue;
    public PacketQueue device;
    public byte[] bytes;
    public F7.e_2 buffer;
    public Object result;
    public int resultState;

    public DeviceCommandContinuation(PacketQueue packetQueue, W5.c_2 continuation) {
        super(continuation);
        this.queue = packetQueue;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.queue.enqueue(null, this);
    }
}
