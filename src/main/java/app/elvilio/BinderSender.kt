/*
 * Answers one incoming binder request: it records the wait since arrival, has the dispatcher
 * process the data, and sends the result back over the dispatcher's channel; BinderSender wraps
 * this as the per-request coroutine block.
 */
package app.elvilio

import android.util.Log
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.runBlocking

private suspend fun sendBinderData(
    binderDispatcher: BinderDispatcher,
    now: Long,
    data: ByteArray,
    binderHandle: ByteArray
) {
    val durationNs = System.nanoTime() - now
    val jni = binderDispatcher.metrics.binderStats.callLatency as RankedBitVector
    jni.addDuration(durationNs)
    // Outside the try, so processing failures propagate instead of being logged.
    val resultBytes = binderDispatcher.processRequest(data)
    try {
        // The 9 spare bytes hold the marker byte plus a handle of up to 8 bytes.
        val buffer = ByteBuffer.allocate(resultBytes.size + 9).order(ByteOrder.LITTLE_ENDIAN)
        buffer.put(1.toByte())
        buffer.put(binderHandle)
        buffer.put(resultBytes)
        buffer.position(0)
        runBlocking(block = ServiceJob(binderDispatcher.channel, buffer.array(), null, 6))
    } catch (e: Exception) {
        Log.w("BinderDispatcher", "send binder data fail", e)
    }
}

/** The block BinderDispatcher launches for one incoming request. */
internal fun BinderSender(
    binderDispatcher: BinderDispatcher,
    now: Long,
    data: ByteArray,
    binderHandle: ByteArray,
    unused: Any?
): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { sendBinderData(binderDispatcher, now, data, binderHandle) }
