package app.elvilio

import java.nio.ByteBuffer
import kotlinx.coroutines.CoroutineScope

/**
 * The "Send mic" loop: takes each queued AAC frame in order, sends it to the device and then
 * hands it back to its release callback.
 */
class MicSendCoroutine(
    private val encoder: MicAacEncoder,
    @Suppress("UNUSED_PARAMETER") unused: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            val (frame, release) = encoder.callbacks.takeNext()
            try {
                (encoder.elviLioDevice as app.connection.UsbConnection).sendBytes(listOf(frame as ByteBuffer))
            } finally {
                release(frame)
            }
        }
    }
}
