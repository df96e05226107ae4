package app.elvilio

import android.content.Context
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import android.system.ErrnoException
import android.system.OsConstants
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.sync.withLock

/**
 * Stand-in for the USB endpoint layer: claims the device's first interface and moves raw bytes
 * over its bulk endpoints (and reads status from its interrupt endpoint, if any). The device's
 * own framing of commands is not worked out here.
 */
class UsbTransport(context: Context, device: UsbDevice, @JvmField val stats: StreamStats) {
    /** Set once the transport runs (ServiceCoroutine case 4, launched by ElviLioSession). */
    @JvmField
    val active = kotlinx.coroutines.flow.MutableStateFlow(false)

    @JvmField
    val usbInterface: UsbInterface = device.getInterface(0)

    @JvmField
    val connection: UsbDeviceConnection =
        (context.getSystemService(Context.USB_SERVICE) as UsbManager).openDevice(device)
            ?: throw ErrnoException("openDevice", OsConstants.ENODEV)

    private val bulkIn: UsbEndpoint
    private val bulkOut: UsbEndpoint
    private val interruptIn: UsbEndpoint?

    @Volatile
    @JvmField
    var closed = false

    @Volatile
    @JvmField
    var stopped = false

    @JvmField
    val statusBuffer = ByteArray(64)

    @Volatile
    @JvmField
    var statusFlags = 0

    // Request id -> waiting request, for the command layer.
    @JvmField
    val pendingRequests = ConcurrentHashMap<Int, Any>()

    /**
     * The device's frames are [channel LE][length LE][payload]. A channel in [streams] keeps its own
     * queue; the frames of any other channel answer commands and queue under [REPLIES].
     */
    @JvmField
    val streams: MutableSet<Int> = ConcurrentHashMap.newKeySet()

    private val queues = ConcurrentHashMap<Int, Channel<ByteArray>>()

    /** The payloads of [id]'s frames, in arrival order. */
    fun received(id: Int): Channel<ByteArray> = queues.computeIfAbsent(id) { Channel(Channel.UNLIMITED) }

    private val readBuffer = ByteArray(131072)

    // Bytes read but not yet a whole frame (a frame may span several bulk reads).
    private var inbound = ByteArray(262144)
    private var inboundLength = 0

    // Completed once the interface is claimed and both threads run.
    @JvmField
    val handshake = CompletableDeferred<Unit>()

    // Reader setup for protocol versions below 5, which this stand-in does not serve.
    @JvmField
    val legacyReader = LegacyReader()

    // The status step Router prepares before a read below protocol version 5.
    @JvmField
    val statusFlag3 = LegacyReader()

    class LegacyReader {
        fun prepare() = Unit
    }

    @JvmField
    val readThread: Thread = Thread(FfsEventLoop(this, 1), "UsbFfsProto read")

    @JvmField
    val statusThread: Thread = Thread(FfsEventLoop(this, 0), "UsbFfsProto status")

    init {
        connection.claimInterface(usbInterface, true)
        var input: UsbEndpoint? = null
        var output: UsbEndpoint? = null
        var interrupt: UsbEndpoint? = null
        for (i in 0 until usbInterface.endpointCount) {
            val endpoint = usbInterface.getEndpoint(i)
            when {
                endpoint.type == UsbConstants.USB_ENDPOINT_XFER_BULK && endpoint.direction == UsbConstants.USB_DIR_IN -> input = endpoint
                endpoint.type == UsbConstants.USB_ENDPOINT_XFER_BULK -> output = endpoint
                endpoint.type == UsbConstants.USB_ENDPOINT_XFER_INT && endpoint.direction == UsbConstants.USB_DIR_IN -> interrupt = endpoint
            }
        }
        bulkIn = input ?: releaseAndFail("bulk in")
        bulkOut = output ?: releaseAndFail("bulk out")
        interruptIn = interrupt
        readThread.start()
        if (interruptIn != null) {
            statusThread.start()
        }
        handshake.complete(Unit)
    }

    private fun releaseAndFail(what: String): Nothing {
        connection.releaseInterface(usbInterface)
        connection.close()
        throw ErrnoException(what, OsConstants.ENODEV)
    }

    /** Reads one status report into buf; returns 1 when one arrived. */
    fun sendInterrupt(buf: ByteArray): Int {
        val endpoint = interruptIn ?: throw ErrnoException("interrupt", OsConstants.ENODEV)
        if (closed) {
            throw ErrnoException("bulkTransfer", OsConstants.ENODEV)
        }
        val n = connection.bulkTransfer(endpoint, buf, buf.size, 1000)
        return if (n > 0) 1 else 0
    }

    fun updateStatusFlags() {
        statusFlags = statusBuffer[0].toInt() and 0xff
    }

    /** One bulk read; each frame it completes goes to its channel's queue ([received]). */
    fun readLoop() {
        val n = connection.bulkTransfer(bulkIn, readBuffer, readBuffer.size, 1000)
        if (n < 0) {
            if (closed) {
                throw ErrnoException("bulkTransfer", OsConstants.ENODEV)
            }
            return
        }
        if (inboundLength + n > inbound.size) {
            inbound = inbound.copyOf(maxOf(inbound.size * 2, inboundLength + n))
        }
        System.arraycopy(readBuffer, 0, inbound, inboundLength, n)
        inboundLength += n
        val frames = java.nio.ByteBuffer.wrap(inbound, 0, inboundLength).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        while (frames.remaining() >= 8 && frames.getInt(frames.position() + 4) <= frames.remaining() - 8) {
            val id = frames.int
            val payload = ByteArray(frames.int).also { frames.get(it) }
            received(if (id in streams) id else REPLIES).trySend(payload)
        }
        inboundLength = frames.remaining()
        System.arraycopy(inbound, frames.position(), inbound, 0, inboundLength)
    }

    @Synchronized
    fun write(data: ByteArray, offset: Int, length: Int) {
        var done = 0
        while (done < length) {
            val n = connection.bulkTransfer(bulkOut, data, offset + done, length - done, 5000)
            if (n < 0) {
                throw ErrnoException("bulkTransfer", if (closed) OsConstants.ENODEV else OsConstants.EIO)
            }
            done += n
        }
    }

    /**
     * Sends one command: [id LE][payload length LE][payload], as the connection frames commands.
     * [flags] and [type] are carried by the device's framing, which is not worked out here.
     */
    fun sendPacket(flags: Int, type: Int, id: Int, payload: ByteArray?) {
        val body = payload ?: ByteArray(0)
        val frame = java.nio.ByteBuffer.allocate(8 + body.size).order(java.nio.ByteOrder.LITTLE_ENDIAN)
            .putInt(id).putInt(body.size).put(body).array()
        write(frame, 0, frame.size)
    }

    // Serializes whole commands, so the parts of one command are not interleaved with another's.
    private val commandLock = locking.TransferLock()

    /**
     * The suspend function StreamContinuation re-enters (a command written with a reader for its
     * reply). Its body is not in the code and nothing calls it, so it throws.
     */
    suspend fun writeCommand(flags: Int, type: Int, id: Int, length: Int, reader: Function3<Any?, Any?, Any?, Any?>?): Any? =
        throw UnsupportedOperationException("UsbTransport.writeCommand: not in the code")

    /** Sends [payload] as one command under the command lock (SuspendFetchContinuation's call). */
    suspend fun outboundTransfer(flags: Int, type: Int, id: Int, payload: ByteArray?): Any? =
        commandLock.mutex.withLock {
            sendPacket(flags, type, id, payload)
        }

    /** The two endpoint loops ([readThread], [statusThread]); stop() ends them at their next check. */
    inner class Pump {
        fun stop() {
            stopped = true
        }
    }

    @JvmField
    val pump = Pump()

    companion object {
        /** The queue of the frames that answer commands. */
        const val REPLIES = -1
    }
}
