package app.connection

import app.elvilio.ResponsePacket
import app.elvilio.StreamStats
import app.elvilio.UsbTransport
import app.elvilio.VideoCodec
import app.elvilio.FlaggedPacket
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Stand-in for the versioned connection to the device over [UsbTransport]: binder traffic goes as
 * raw bulk transfers and a command as [id LE][payload length LE][payload][data]. From the device,
 * every frame names its channel: binder packets come on [BINDER], the video stream on [RECORD], a
 * stream started by a command ([sendRaw], [app.elvilio.subscribe]) on that command's id, and a
 * reply on the id of the command it answers. The version is fixed and the ids of sync, ping and
 * record are placeholders, as no handshake or command table is worked out here.
 */
class UsbConnection(@JvmField val transport: UsbTransport, @JvmField val stats: StreamStats) : app.device.UsbChannel() {
    @JvmField
    val primary: UsbTransport = transport

    // Ids of requests in flight.
    @JvmField
    val extras = LinkedHashSet<Int>()

    // Completed once the link can carry traffic; the transport is open when this is built.
    @JvmField
    val ready: CompletableDeferred<Unit> = CompletableDeferred(Unit)

    init {
        transport.streams.addAll(listOf(BINDER, RECORD))
    }

    val maxVersion: Int
        get() = VERSION

    fun getProtocolVersion(): Int = VERSION

    fun getVersion(): Int = VERSION

    /** Sends the buffers one after another, each from its position to its limit. */
    suspend fun sendBytes(batch: List<ByteBuffer>) = withContext(Dispatchers.IO) {
        for (buffer in batch) {
            transport.write(buffer.array(), buffer.arrayOffset() + buffer.position(), buffer.remaining())
        }
    }

    /** Sends tunnelled network packets as one transfer, each behind its 4-byte LE length (NetBatchSenderJob). */
    suspend fun sendBatch(batch: List<ByteBuffer>) = withContext(Dispatchers.IO) {
        val frame = ByteBuffer.allocate(batch.sumOf { 4 + it.remaining() }).order(ByteOrder.LITTLE_ENDIAN)
        for (buffer in batch) frame.putInt(buffer.remaining()).put(buffer.duplicate())
        transport.write(frame.array(), 0, frame.position())
    }

    suspend fun sendBytes(packet: ResponsePacket, data: ByteArray) = withContext(Dispatchers.IO) {
        val payload = packet.payload ?: ByteArray(0)
        val frame = ByteBuffer.allocate(8 + payload.size + data.size).order(ByteOrder.LITTLE_ENDIAN)
        frame.putInt(packet.id).putInt(payload.size).put(payload).put(data)
        transport.write(frame.array(), 0, frame.capacity())
    }

    suspend fun dispatchBytes(packet: ResponsePacket) = sendBytes(packet, ByteArray(0))

    /** Sends the command and returns the device's reply. */
    suspend fun sendWithResponse(packet: ResponsePacket): ByteArray {
        dispatchBytes(packet)
        return readResponse()
    }

    suspend fun sendSync() = dispatchBytes(FlaggedPacket(false, true, SYNC, null))

    suspend fun sendPing() = dispatchBytes(FlaggedPacket(false, true, PING, null))

    suspend fun sendRecord(codec: VideoCodec) = dispatchBytes(FlaggedPacket(true, true, RECORD, byteArrayOf(codec.ordinal.toByte())))

    /** Sends the command, then hands every frame of its stream (its id's channel) to listener. */
    suspend fun sendRaw(packet: ResponsePacket, listener: FlowCollector<ByteArray>) {
        val frames = stream(packet.id)
        dispatchBytes(packet)
        for (chunk in frames) {
            listener.emit(chunk)
        }
    }

    /** The frames of channel [id], which from now on no longer count as replies. */
    fun stream(id: Int): Channel<ByteArray> {
        transport.streams.add(id)
        return transport.received(id)
    }

    /** The device's next reply to a command. */
    suspend fun readResponse(): ByteArray = transport.received(UsbTransport.REPLIES).receive()

    suspend fun readState(): Any? = readResponse()

    /** Runs body over and over on an IO thread until the transport stops. */
    suspend fun readLoop(body: () -> Unit) = withContext(Dispatchers.IO) {
        // Also ends when the calling coroutine is cancelled (the screen's stream stopping).
        while (!transport.stopped && isActive) {
            body()
        }
    }

    /** Copies the next frame of the video stream into buffer and returns its length. */
    suspend fun receive(continuous: Boolean, buffer: ByteArray): Int? {
        // Waits at most 100 ms, so a read loop notices its cancellation while the device is silent.
        val chunk = withTimeoutOrNull(100) { transport.received(RECORD).receiveCatching().getOrNull() } ?: return null
        System.arraycopy(chunk, 0, buffer, 0, chunk.size)
        return chunk.size
    }

    /** Hands every frame of [channel] (binder packets unless named) to handler, little-endian, until the link ends. */
    suspend fun receiveUnsolicited(channel: Int = BINDER, handler: (ByteBuffer) -> Unit) {
        for (chunk in transport.received(channel)) {
            handler(ByteBuffer.wrap(chunk).order(ByteOrder.LITTLE_ENDIAN))
        }
    }

    companion object {
        const val VERSION = 9
        const val BINDER = 0
        const val SYNC = 1
        const val PING = 2
        const val RECORD = 3
    }
}
