package app.elvilio

import app.connection.UsbConnection
import java.util.concurrent.TimeoutException
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Timeout of one request: if the device has not answered request id within TIMEOUT_MS of being
 * sent, the pending request is dropped and its caller fails with a TimeoutException.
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
        delay(TIMEOUT_MS)
        val task = manager.transport.pendingRequests.remove(id) as UsbTransferTask? ?: return
        task.fail(TimeoutException("Request ${settings.id} timed out after ${(System.nanoTime() - started) / 1000000} ms"))
    }

    companion object {
        const val TIMEOUT_MS = 5000L
    }
}
