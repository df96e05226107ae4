package app.elvilio

import app.connection.UsbConnection
import app.transport.ApiClient
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Queue of outgoing binder packets. Its sender coroutine sends them in batches, each packet
 * prefixed by its little-endian int size as BinderDispatcher.dispatch reads them.
 */
class BinderSenderQueue(client: ApiClient, scope: CoroutineScope) {
    // The session's device client is a UsbConnection.
    @JvmField
    val device: UsbConnection = client as UsbConnection

    private val queue = Channel<ByteArray>(Channel.UNLIMITED)

    // A packet that did not fit the last batch; it leads the next one.
    private var carried: ByteArray? = null

    init {
        scope.launch(block = BinderBatchSenderJob(this, 0))
    }

    suspend fun send(bytes: ByteArray) {
        queue.send(bytes)
    }

    /** Waits for one packet, then takes more while the batch stays within max bytes. */
    suspend fun takeBatch(max: Int): List<ByteBuffer> {
        val batch = ArrayList<ByteBuffer>()
        var first: ByteArray? = carried ?: queue.receive()
        carried = null
        var size = 0
        while (first != null) {
            val framed = ByteBuffer.allocate(first.size + 4).order(ByteOrder.LITTLE_ENDIAN)
            framed.putInt(first.size).put(first).flip()
            batch.add(framed)
            size += framed.remaining()
            first = null
            if (size < max) {
                val next = queue.tryReceive().getOrNull() ?: break
                if (size + next.size + 4 > max) {
                    carried = next
                    break
                }
                first = next
            }
        }
        return batch
    }
}
