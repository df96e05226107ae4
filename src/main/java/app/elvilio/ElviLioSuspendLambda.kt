package app.elvilio

import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Coroutine bodies selected by [kind]: 5 is [PacketBatcher]'s send job; 15 is the body of
 * ElviLioSession.transform([data]).
 */
class ElviLioSuspendLambda(
    @JvmField val owner: Any,
    @JvmField val data: ByteArray?,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
    @JvmField val kind: Int
) : suspend (CoroutineScope) -> Any? {
    /** The form PacketBatcher builds it in: (owner, continuation, kind). */
    constructor(owner: Any, unused: Any?, kind: Int) : this(owner, null, unused, kind)

    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        5 -> sendBatches(owner as PacketBatcher)
        // The transform's body is not in the code.
        else -> throw UnsupportedOperationException("ElviLioSuspendLambda kind $kind")
    }

    /**
     * Waits flushTimeoutMs so packets can gather, then sends the pending packets batch by batch
     * through the batcher's sender until none is left; the job then clears itself.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun sendBatches(batcher: PacketBatcher) {
        delay(batcher.flushTimeoutMs)
        while (true) {
            val batch: ArrayList<ByteBuffer>
            batcher.lock.lock()
            try {
                batch = PacketBatcher.drainBatch(batcher) as ArrayList<ByteBuffer>
                if (batch.isEmpty()) {
                    // A packet larger than maxBatchSize on its own stays queued (drainBatch never
                    // takes it).
                    batcher.sendJob = null
                }
            } finally {
                batcher.lock.unlock()
            }
            if (batch.isEmpty()) return
            val framed = if (batcher.framing == Framing.CONCAT) batch else batch.flatMap {
                listOf(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(0, it.remaining()), it)
            }
            (batcher.options as suspend (List<ByteBuffer>) -> Any?).invoke(framed)
        }
    }
}
