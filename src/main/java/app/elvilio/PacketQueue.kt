package app.elvilio

import app.connection.UsbConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Outgoing tunnelled network packets: [enqueue] adds a packet and starts one [NetBatchSenderJob]
 * while none runs; the job sends the pending packets to [device] in batches.
 */
class PacketQueue(@JvmField val device: UsbConnection, sessionScope: CoroutineScope) : AutoCloseable {
    private val scope = CoroutineScope(sessionScope.coroutineContext + Job(sessionScope.coroutineContext[Job]))

    val mutex = Mutex()

    val pending: MutableList<ByteArray> = ArrayList()

    var senderJob: Job? = null

    suspend fun enqueue(packet: ByteArray) {
        mutex.withLock {
            pending.add(packet)
            if (senderJob == null) {
                senderJob = scope.launch(Dispatchers.IO) { NetBatchSenderJob(this@PacketQueue)(this) }
            }
        }
    }

    override fun close() {
        scope.cancel()
    }
}
