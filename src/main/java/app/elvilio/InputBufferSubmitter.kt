package app.elvilio

import android.media.MediaCodec
import java.nio.Buffer
import java.nio.ByteBuffer

private class InputBufferSubmitter(val encoder: MicAacEncoder, val buffer: ByteBuffer, val bufferInfo: MediaCodec.BufferInfo) {
    suspend operator fun invoke(): Unit {
        encoder.metrics.stats.record(1f)
        encoder.callbacks.sendAudioFrame(
            (buffer as Buffer).flip() as ByteBuffer,
            bufferInfo.flags,
            ClassRegistry.Mapper(6), ClassRegistry.Mapper(7)
        )
    }
}
