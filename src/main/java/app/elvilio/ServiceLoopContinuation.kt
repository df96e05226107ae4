package app.elvilio

import app.usb.sessionEvents
import app.usb3.ElviLioSession
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Bodies of the coroutines run by [ElviLioSession], one per [label].
 * Label 6 returns the channel's result, the others return [Unit];
 * labels 3 and the last one never return.
 */
internal suspend fun ElviLioSession.sessionJobBody(label: Int): Any? {
    when (label) {
        0 -> usbChannel.sendSync()
        1 -> scope.coroutineContext[Job]!!.join()
        // Waits at most 1000 ms for the scope's job; on timeout the null result is dropped and
        // Unit is returned.
        2 -> withTimeoutOrNull(1000L) { scope.coroutineContext[Job]!!.join() }
        3 -> {
            while (true) {
                // Pings every 5000 ms until the coroutine is cancelled.
                delay(5000L)
                keepAlive.ping()
            }
        }
        4 -> sessionEvents(sessionConfig).collect(SessionCollector(this, 0))
        5 -> {
            (usbChannel.primary as UsbTransport).handshake.await()
            frameChannel.emit(Unit)
        }
        6 -> return usbChannel.readState()
        else -> videoDecoder!!.output.state.collect(SessionCollector(this, 1))
    }
    return Unit
}

/** The block ElviLioSession and ScreenSessionStarter launch: [sessionJobBody] of [label]. */
class ServiceLoopContinuation(
    private val session: ElviLioSession,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
    private val label: Int
) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? = session.sessionJobBody(label)
}
