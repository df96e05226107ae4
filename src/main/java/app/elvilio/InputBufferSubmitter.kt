package app.elvilio

import android.media.MediaCodec
import java.nio.Buffer
import java.nio.ByteBuffer
import kotlinx.coroutines.CoroutineScope

internal class InputBufferSubmitter(val encoder: MicAacEncoder, val buffer: ByteBuffer, val bufferInfo: MediaCodec.BufferInfo) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope): Unit {
        encoder.metrics.micSampleStats.addSample(1f)
        // When the queue is full, the oldest frame that is not codec config may be dropped.
        encoder.callbacks.enqueue(
            (buffer as Buffer).flip() as ByteBuffer,
            bufferInfo.flags,
            { flags -> ((flags as Int) and MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 }, { }
        )
    }
}
