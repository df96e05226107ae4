package app.elvilio;

/**
 * A command that carries only its id and type, no payload.
 */
public abstract class IndexedDelegate extends ResponsePacket {
    public IndexedDelegate(int id, int type) {
        super(id, type, null);
    }
}
