package app.protocol;

/**
 * A command to the device: its command id and how the link must carry it.
 */
public abstract class Packet {
    public final int id;
    public final boolean reliable;
    public final boolean ordered;

    public Packet(int id, boolean reliable, boolean ordered) {
        this.id = id;
        this.reliable = reliable;
        this.ordered = ordered;
    }
}
