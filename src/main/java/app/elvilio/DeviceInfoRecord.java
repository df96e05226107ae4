package app.elvilio;

/**
 * The device-info command; IoStatsReporter counts it with the network reads.
 */
public final class DeviceInfoRecord extends ResponsePacket {
    public DeviceInfoRecord(boolean reliable, boolean ordered, int id, byte[] payload) {
        super(reliable, ordered, id, payload);
    }
}
