// Stand-in of the device OS's ADB end, served next to PhoneServicesDevice: "adbProxy" (IAdbProxy:
// 1 connect) opens a stream to the device's adbd and hands the app its ISocket (1 read(max) ->
// bytes, an empty array at the end; 2 write(flags, bytes), one-way; 3 close). The adbd here is a
// shell running `cat`: it answers each write with the same bytes.
//
// A read waits until the adbd has bytes. OsBinderLink answers each call at once, on the app's
// writing thread, so a waiting read would hold the app's writes back: as a Link this class wraps
// the PhoneServicesDevice, takes the app's reads of its streams out of what the app writes, and
// answers them itself when bytes come (a response on the link's binder channel); everything else
// passes through.
package standin

import app.connection.UsbConnection
import app.elvilio.BinderCallRequest
import app.elvilio.BinderCallResponse
import app.elvilio.RetryPolicy
import app.serialization.CodecFactory
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.ConcurrentHashMap

class AdbDevice(private val phone: PhoneServicesDevice) : DeviceStandIn.Link {
    private val codec = CodecFactory.create(RetryPolicy(UsbConnection.VERSION, 0))

    /** One stream of the adbd: what the app wrote, what waits to be read, the read waiting (its sequence and max). */
    inner class Stream {
        val written = ByteArrayOutputStream()
        private val unread = ByteArrayOutputStream()
        private var waiting: Pair<Long, Int>? = null
        var closed = false

        @Synchronized
        fun call(code: Int, args: Array<Any?>): Any = when (code) {
            2 -> (args[1] as ByteArray).let { written.write(it); unread.write(it); answer() }
            3 -> { closed = true; answer() }
            else -> throw IllegalArgumentException("Unknown method")
        }

        @Synchronized
        fun read(seq: Long, max: Int) {
            waiting = seq to max
            answer()
        }

        private fun answer() {
            val (seq, max) = waiting ?: return
            if (unread.size() == 0 && !closed) return
            val bytes = unread.toByteArray()
            unread.reset()
            unread.write(bytes, minOf(max, bytes.size), bytes.size - minOf(max, bytes.size))
            waiting = null
            val body = codec.encodeToByteArray(BinderCallResponse.serializer(), BinderCallResponse(true, bytes.copyOf(minOf(max, bytes.size)), null))
            phone.link.send(UsbConnection.BINDER, ByteBuffer.allocate(13 + body.size).order(ByteOrder.LITTLE_ENDIAN).putInt(9 + body.size).put(1.toByte()).putLong(seq).put(body).array())
        }
    }

    /** The streams the app opened, by the handle of their socket. */
    @JvmField
    val streams = ConcurrentHashMap<Long, Stream>()

    init {
        phone.link.services.add("adbProxy", 24, "com.fennetix.elvilio.adbp.IAdbProxy") { code, _ ->
            if (code != 1) throw IllegalArgumentException("Unknown method")
            val handle = 100L + streams.size
            val stream = Stream().also { streams[handle] = it }
            phone.link.services.add(null, handle, "com.fennetix.elvilio.adbp.ISocket") { c, args -> stream.call(c, args) }
        }
    }

    override fun received(data: ByteArray) {
        val buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN)
        val packets = mutableListOf<ByteArray>()
        while (buffer.remaining() >= 5) {
            val size = buffer.getInt(buffer.position())
            if (size < 1 || size > buffer.remaining() - 4) break
            packets.add(ByteArray(size + 4).also { buffer.get(it) })
        }
        // A command frame, or not whole binder packets: the OS link sorts it out.
        if (buffer.hasRemaining() || packets.any { it[4] !in 0..2 }) return phone.received(data)
        for (packet in packets) {
            val read = if (packet[4].toInt() == 0) readOf(packet) else null
            if (read == null) phone.received(packet) else read()
        }
    }

    /** The app's read of one of the streams in [packet] (a request), as the answer to start; null for any other packet. */
    private fun readOf(packet: ByteArray): (() -> Unit)? {
        val request = try {
            codec.decodeFromByteArray(BinderCallRequest.serializer(), packet.copyOfRange(13, packet.size))
        } catch (e: Exception) {
            return null
        }
        val stream = streams[request.handle]?.takeIf { request.method == 1 } ?: return null
        val seq = ByteBuffer.wrap(packet, 5, 8).order(ByteOrder.LITTLE_ENDIAN).long
        return { stream.read(seq, request.params[0] as Int) }
    }

    override fun next(max: Int, timeoutMs: Int): ByteArray? = phone.next(max, timeoutMs)
}
