/*
 * Builds a ResponsePacket whose payload is a list of integers, or wraps a packet that is already
 * encoded.
 */
package app.elvilio;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Iterator;
import java.util.List;

public final class IntListMessage extends ResponsePacket {
    public IntListMessage(List data) {
        // Example: the list [1, 258] gives the 8-byte payload 01 00 00 00 02 01 00 00; an empty
        // list gives an empty payload.
        super(26, 2, IntListMessage.encodeInts(data));
    }

    public IntListMessage(int message, int status, byte[] payload) {
        super(message, status, payload);
    }

    // Packs the values as consecutive little-endian 32-bit integers.
    private static byte[] encodeInts(List data) {
        ByteBuffer buffer =
                ByteBuffer.allocate(data.size() * 4).order(ByteOrder.LITTLE_ENDIAN);
        Iterator iterator = data.iterator();
        while (iterator.hasNext()) {
            // Every element must be a Number; any other type raises ClassCastException.
            buffer.putInt(((Number) iterator.next()).intValue());
        }
        return buffer.array();
    }
}
