package app.elvilio

import android.media.MediaCodec
import android.media.MediaFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Waits until an output surface is available, then configure()s and
 * start()s the MediaCodec against it.
 */
class VideoDecoderStarter(
    private val codec: MediaCodec,
    private val format: MediaFormat,
    private val surfaceProvider: VideoDecoder,
    private val callback: VideoDecoderCallback,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends until the flow emits a non-null surface, so the codec is never configured
        // without an output target.
        val surface = surfaceProvider.elviLioDevice.surfaceFlow.first { it != null }
        codec.configure(format, surface, null, 0)
        codec.setCallback(callback)
        // start() has to come after configure(); MediaCodec throws IllegalStateException if it is
        // started while unconfigured.
        codec.start()
    }
}
