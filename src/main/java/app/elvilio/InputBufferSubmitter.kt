/*
 * Hands one encoded audio buffer to the encoder's callbacks as a suspend block. It records 1 in
 * the encoder's stats and flips the buffer so that the written bytes can be read from position 0.
 * It then sends the buffer with the buffer info's flags.
 */
package app.elvilio

import android.media.MediaCodec
import java.nio.Buffer
import java.nio.ByteBuffer

class InputBufferSubmitter(val encoder: MicAacEncoder, val buffer: ByteBuffer, val bufferInfo: MediaCodec.BufferInfo) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    suspend operator fun invoke(): Unit {
        encoder.metrics.stats.record(1f)
        // flip sets the limit to the current position and the position to zero, so it has to run
        // once after filling. A second flip would set the limit to 0.
        encoder.callbacks.sendAudioFrame(
            (buffer as Buffer).flip() as ByteBuffer,
            bufferInfo.flags,
            ClassRegistry.Mapper(6), ClassRegistry.Mapper(7)
        )
    }

    /** The form MicAacEncoder.sendAudioFrame builds and runs as a blocking coroutine block. */
    constructor(encoder: MicAacEncoder, buffer: ByteBuffer, bufferInfo: MediaCodec.BufferInfo, unused: Any?) : this(encoder, buffer, bufferInfo)

    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = invoke()
}
