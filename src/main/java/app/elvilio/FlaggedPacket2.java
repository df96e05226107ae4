/*
 * Passes two booleans, an int and the data straight to ResponsePacket.
 */
package app.elvilio;

public final class FlaggedPacket2 extends ResponsePacket {
    public FlaggedPacket2(boolean first, boolean second, int value, byte[] data) {
        super(first, second, value, data);
    }

}
