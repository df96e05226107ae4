package app.forwarding

import kotlinx.coroutines.channels.Channel

/**
 * Takes the payloads [app.elvilio.Router] splits out of the device's network frames. Each payload
 * is copied (the router reuses its read buffer) and queued on [packets]; who consumes them is not
 * in the code. [maxHandles] bounds the queue.
 */
class PacketForwarder(@JvmField val router: Any, @JvmField val maxHandles: Int) {
    @JvmField
    val packets = Channel<ByteArray>(if (maxHandles > 0) maxHandles else Channel.UNLIMITED)

    fun handlePacket(buffer: ByteArray, offset: Int, length: Int) {
        packets.trySend(buffer.copyOfRange(offset, offset + length))
    }

    /** Closes the queue; payloads still queued are dropped. */
    fun closeAll() {
        packets.close()
    }
}
