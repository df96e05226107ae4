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

/**
 * Stand-in for the USB endpoint layer: claims the device's first interface and moves raw bytes
 * over its bulk endpoints (and reads status from its interrupt endpoint, if any). The device's
 * own framing of commands is not worked out here.
 */
class UsbTransport(context: Context, device: UsbDevice, @JvmField val stats: StreamStats) {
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

    // Chunks read by readLoop, in arrival order.
    @JvmField
    val received = Channel<ByteArray>(Channel.UNLIMITED)

    private val readBuffer = ByteArray(131072)

    // Completed once the interface is claimed and both threads run.
    @JvmField
    val handshake = CompletableDeferred<Unit>()

    // Reader setup for protocol versions below 5, which this stand-in does not serve.
    @JvmField
    val legacyReader = LegacyReader()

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
        bulkIn = input ?: throw ErrnoException("bulk in", OsConstants.ENODEV)
        bulkOut = output ?: throw ErrnoException("bulk out", OsConstants.ENODEV)
        interruptIn = interrupt
        readThread.start()
        if (interruptIn != null) {
            statusThread.start()
        }
        handshake.complete(Unit)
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

    /** One bulk read; the chunk goes to [received]. */
    fun readLoop() {
        val n = connection.bulkTransfer(bulkIn, readBuffer, readBuffer.size, 1000)
        if (n < 0) {
            if (closed) {
                throw ErrnoException("bulkTransfer", OsConstants.ENODEV)
            }
            return
        }
        received.trySend(readBuffer.copyOf(n))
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
}
