package channel

import app.connection.UsbConnection
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * The device connection under the name the frames ReadContinuation and UsbChannelContinuation
 * take (channel.UsbChannel). The one instance is the session's [UsbConnection], a subclass; the
 * members here hand on to it.
 */
abstract class UsbChannel : app.transport.ApiClient() {
    /** Sends [value] as one little-endian int of binder traffic. */
    suspend fun sendInt(value: Int) {
        (this as UsbConnection).sendBytes(listOf(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(0, value)))
    }

    /** Sends [data] (bytes, or nothing when null) as binder traffic; [flag] is not used. */
    suspend fun send(flag: Boolean, data: Any?) {
        (this as UsbConnection).sendBytes(listOf(ByteBuffer.wrap(data as? ByteArray ?: ByteArray(0))))
    }
}
