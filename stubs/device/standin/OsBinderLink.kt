// Stand-in of the device OS's VBinder end of the session link (DeviceStandIn.osLink): it reads the
// app's binder packets ([size LE][type][...]: request 0 with an 8-byte sequence, response 1 with the
// request's sequence, one-way 2), answers each call from OsServices, and can call the app's objects.
// Other bulk writes are the connection's commands ([id LE][length LE][payload]); they are recorded.
// To the app every frame is [channel LE][length LE][payload]: binder packets on channel 0, a stream
// or a reply on the channel [send] names (UsbConnection's ids).
package standin

import app.connection.UsbConnection
import app.elvilio.BinderCallRequest
import app.elvilio.BinderCallResponse
import app.elvilio.RetryPolicy
import app.serialization.CodecFactory
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

class OsBinderLink(@JvmField val services: OsServices = OsServices()) : DeviceStandIn.Link {
    private val codec = CodecFactory.create(RetryPolicy(UsbConnection.VERSION, 0))
    private val toApp = LinkedBlockingQueue<ByteArray>()
    // The rest of a frame longer than the app's last read.
    private var rest: ByteArray? = null
    private val waiting = ConcurrentHashMap<Long, CompletableFuture<BinderCallResponse>>()
    private val sequence = AtomicLong(1000)

    /** Every call the app made on the device, requests and one-way calls, in arrival order. */
    @JvmField
    val calls = CopyOnWriteArrayList<BinderCallRequest>()

    /** The app's one-way calls alone. */
    @JvmField
    val oneways = CopyOnWriteArrayList<BinderCallRequest>()

    /** The connection's command frames: id to payload. */
    @JvmField
    val commands = CopyOnWriteArrayList<Pair<Int, ByteArray>>()

    /** Every bulk write that was not binder packets, as written (a stream's raw bytes). */
    @JvmField
    val writes = CopyOnWriteArrayList<ByteArray>()

    /** Packets the app sent that answered nothing the device asked (responses to no call of the device). */
    @JvmField
    val strayResponses = CopyOnWriteArrayList<Long>()

    /** While non-null, replies to the app wait here; release() sends them, last first. */
    @Volatile
    var held: MutableList<ByteArray>? = null

    override fun received(data: ByteArray) {
        val buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN)
        if (!isBinder(data)) {
            writes.add(data)
            val id = buffer.int
            val payload = ByteArray(minOf(buffer.int, buffer.remaining()).coerceAtLeast(0))
            buffer.get(payload)
            commands.add(id to payload)
            return
        }
        while (buffer.hasRemaining()) {
            val size = buffer.int
            when (buffer.get().toInt()) {
                0 -> {
                    val seq = buffer.long
                    val request = decodeRequest(ByteArray(size - 9).also { buffer.get(it) })
                    calls.add(request)
                    reply(seq, answer(request))
                }
                1 -> {
                    val seq = buffer.long
                    val body = ByteArray(size - 9).also { buffer.get(it) }
                    val future = waiting.remove(seq)
                    if (future == null) strayResponses.add(seq) else future.complete(codec.decodeFromByteArray(BinderCallResponse.serializer(), body))
                }
                else -> {
                    val request = decodeRequest(ByteArray(size - 1).also { buffer.get(it) })
                    calls.add(request)
                    oneways.add(request)
                    answer(request)
                }
            }
        }
    }

    override fun next(max: Int, timeoutMs: Int): ByteArray? {
        val frame = rest ?: toApp.poll(timeoutMs.toLong(), TimeUnit.MILLISECONDS) ?: return null
        rest = if (frame.size > max) frame.copyOfRange(max, frame.size) else null
        return if (frame.size > max) frame.copyOf(max) else frame
    }

    /** Sends [payload] to the app as one frame of [channel]. */
    fun send(channel: Int, payload: ByteArray) {
        toApp.add(frame(channel, payload))
    }

    private fun frame(channel: Int, payload: ByteArray): ByteArray =
        ByteBuffer.allocate(8 + payload.size).order(ByteOrder.LITTLE_ENDIAN).putInt(channel).putInt(payload.size).put(payload).array()

    /** Sends the replies held back, in the reverse order of their requests. */
    fun release() {
        val replies = held ?: return
        held = null
        replies.asReversed().forEach { toApp.add(it) }
    }

    /** Calls method [method] of the app's object [handle] and waits for its response. */
    fun call(handle: Long, method: Int, vararg params: Any?): BinderCallResponse {
        val seq = sequence.incrementAndGet()
        val future = CompletableFuture<BinderCallResponse>()
        waiting[seq] = future
        toApp.add(packet(0, seq, encode(BinderCallRequest(handle, method, arrayOf(*params)))))
        return future.get(10, TimeUnit.SECONDS)
    }

    /** A one-way call of method [method] on the app's object [handle]. */
    fun callOneway(handle: Long, method: Int, vararg params: Any?) {
        toApp.add(packet(2, null, encode(BinderCallRequest(handle, method, arrayOf(*params)))))
    }

    private fun answer(request: BinderCallRequest): BinderCallResponse = try {
        BinderCallResponse(true, services.transact(request.handle, request.method, request.params), null)
    } catch (e: Exception) {
        BinderCallResponse(false, null, e)
    }

    private fun reply(seq: Long, response: BinderCallResponse) {
        val bytes = packet(1, seq, codec.encodeToByteArray(BinderCallResponse.serializer(), response))
        held?.add(bytes) ?: toApp.add(bytes)
    }

    private fun encode(request: BinderCallRequest) = codec.encodeToByteArray(BinderCallRequest.serializer(), request)

    private fun decodeRequest(body: ByteArray) = codec.decodeFromByteArray(BinderCallRequest.serializer(), body)

    private fun packet(type: Int, seq: Long?, body: ByteArray): ByteArray {
        val size = 1 + (if (seq != null) 8 else 0) + body.size
        val buffer = ByteBuffer.allocate(4 + size).order(ByteOrder.LITTLE_ENDIAN).putInt(size).put(type.toByte())
        if (seq != null) buffer.putLong(seq)
        return frame(UsbConnection.BINDER, buffer.put(body).array())
    }

    /** Binder writes are whole packets back to back, each [size][type 0..2]; a command frame is not. */
    private fun isBinder(data: ByteArray): Boolean {
        val buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN)
        while (buffer.remaining() >= 5) {
            val size = buffer.int
            if (size < 1 || size > buffer.remaining() || buffer.get(buffer.position()).toInt() !in 0..2) return false
            buffer.position(buffer.position() + size)
        }
        return !buffer.hasRemaining() && data.isNotEmpty()
    }
}
