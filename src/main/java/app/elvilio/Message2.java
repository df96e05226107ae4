/*
 * A ResponsePacket built from two flags, an int and a byte payload, all passed straight to the
 * superclass.
 */
package app.elvilio;

public final class Message2 extends ResponsePacket {
    public Message2(boolean flag1, boolean flag2, int i, byte[] data) {
        super(flag1, flag2, i, data);
    }
}
