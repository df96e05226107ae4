package app.elvilio

import app.connection.UsbConnection
import java.util.concurrent.TimeoutException
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Timeout of one request: if the device has not answered request id within TIMEOUT_MS of being
 * sent, the pending request is dropped and its caller fails with a TimeoutException. It ends as
 * soon as the request is answered.
 */
class StreamTimeout(
    private val manager: UsbConnection,
    private val id: Int,
    private val settings: ResponsePacket,
    private val holder: Ref.LongRef,
    private val started: Long,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The send time, which the reply's command timing is taken against (UsbTransferTask.complete).
        holder.element = System.nanoTime()
        // Ends once the request has left the pending map (replied or cancelled): the caller's scope
        // waits for this child, so waiting out the whole timeout would hold every reply back.
        val left = withTimeoutOrNull(TIMEOUT_MS) {
            while (manager.transport.pendingRequests.containsKey(id)) {
                delay(POLL_MS)
            }
        }
        if (left != null) return
        val task = manager.transport.pendingRequests.remove(id) as UsbTransferTask? ?: return
        task.fail(TimeoutException("Request ${settings.id} timed out after ${(System.nanoTime() - started) / 1000000} ms"))
    }

    companion object {
        const val TIMEOUT_MS = 5000L
        const val POLL_MS = 10L
    }
}
