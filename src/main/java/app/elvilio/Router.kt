package app.elvilio

import app.forwarding.PacketForwarder
import app.logging.Logger2
import app.transport.ApiClient
import app.dispatch.DispatchRunnable
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Reads frames from the device, splits them into packets and hands each payload to the
 * PacketForwarder.
 */
class Router(
    maxHandles: Int,
    sessionScope: CoroutineScope,
    elviLioDevice: ApiClient,
    metrics: StreamStats
) {
    @Volatile
    private var running: Boolean = false

    private val usbDevice: ApiClient = elviLioDevice

    private val metrics: StreamStats = metrics

    /**
     * Shared by every read, so each read overwrites the bytes handed to the forwarder by the one
     * before it.
     */
    private val buffer: ByteArray = ByteArray(131072)

    @JvmField val scope: CoroutineScope
    private val readerThread: Thread?
    private val transport = UsbTransport2(elviLioDevice, sessionScope)

    private val forwarder: PacketForwarder

    init {
        val context = sessionScope.coroutineContext
        val parentJob = context[Job]
        // Uses its own Job under the session job. Cancelling the router leaves the session
        // running, but ending the session stops the router.
        scope = CoroutineScope(context + Job(parentJob) + CoroutineName("Router"))

        forwarder = PacketForwarder(this, maxHandles)

        val driverVersion = elviLioDevice.getMaxVersion()
        // Version 9 and up reads in a coroutine; older versions read on a dedicated thread.
        if (driverVersion >= 9) {
            scope.launch(CoroutineName("Read network"), block = PacketReceiver(this, null, 0))
            readerThread = null
        } else {
            readerThread = Thread(DispatchRunnable(27, this)).apply {
                name = "Router"
                start()
            }
        }

        val message = System.identityHashCode(this).toString() + " router started"
        LOG.info(message)
    }

    companion object {
        @JvmField val LOG = Logger2("Router")

        /** The log tag PacketReceiver reports read failures under. */
        const val TAG = "Router"

        @JvmStatic
        suspend fun readPacket(d: Router) {
            val device = d.usbDevice
            val driverVersion = device.getMaxVersion()
            val receiveBuffer = d.buffer
            // Below version 5, statusFlag3 is prepared before the read. A null result dispatches
            // nothing.
            val x3 = if (driverVersion >= 5) {
                val result = device.sendFrame(true, receiveBuffer)
                result
            } else {
                (device.primary as UsbTransport).statusFlag3.prepare()
                device.sendFrame(false, receiveBuffer)
            }
            if (x3 != null) {
                d.dispatchPackets(x3, receiveBuffer)
            }
        }
    }

    /**
     * Each packet is a little-endian int size, an 8-byte sqn, then the payload. The size counts
     * sqn plus payload, so a size of 108 carries 100 payload bytes.
     */
    fun dispatchPackets(bytesRead: Int, buffer: ByteArray) {
        val byteBuffer = ByteBuffer.wrap(buffer, 0, bytesRead).order(ByteOrder.LITTLE_ENDIAN)
        while (byteBuffer.hasRemaining()) {
            val packetSize = byteBuffer.int
            if (packetSize < 8 || packetSize > byteBuffer.remaining()) {
                throw IllegalArgumentException("Invalid packet size")
            }
            val sqn = byteBuffer.getLong()

            // Lag in microseconds. The local time is mapped onto the remote clock and sqn is
            // subtracted. For example, 5_000_000 ns minus 3_000_000 ns gives 2000.
            metrics.run {
                networkLagStats.addSample(((clock.let { clock ->
                    val remote = clock.endTime
                    (remote + System.nanoTime() - clock.startTime)
                } / 1000) - sqn / 1000).toFloat())
                networkInStats.addSample(1f)
            }

            run {
                val position = byteBuffer.position()
                // The forwarder reads the backing array directly, so the position is advanced by
                // hand. The cast to Buffer uses Buffer.position(int) rather than the ByteBuffer
                // override.
                forwarder.handlePacket(buffer, position, packetSize - 8)
                (byteBuffer as Buffer).position(byteBuffer.position() + packetSize - 8)
            }
        }
    }

    /** The device connection, as PacketReceiver reads it. */
    val usbTransport: app.connection.UsbConnection get() = usbDevice as app.connection.UsbConnection

    /** Set when the router stops; the read loops end at their next check. */
    @Volatile
    @JvmField
    var closed: Boolean = false

    /** An unsolicited network frame from the device: its packets go to the forwarder. */
    fun onEvent(event: ByteBuffer) {
        val bytes = ByteArray(event.remaining())
        event.get(bytes)
        dispatchPackets(bytes.size, bytes)
    }

    /** Reads one frame from the device and dispatches its packets. */
    suspend fun receivePacket() = readPacket(this)

    /** The reader thread's body (protocol below 9): reads until [closed]. */
    fun readLoop() {
        kotlinx.coroutines.runBlocking { PacketReceiver(this@Router, 1).invoke(this) }
    }

    /** The forwarder of the tunneled payloads, as the session closes them. */
    @JvmField
    val channels: PacketForwarder = forwarder

    /** The reader thread (protocol below 9), as the session joins it; null otherwise. */
    @JvmField
    val thread: Thread? = readerThread

    /** The router's device link, as the session closes it. */
    @JvmField
    val connection: UsbTransport2 = transport
}
