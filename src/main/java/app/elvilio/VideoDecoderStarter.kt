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
        val surface = surfaceProvider.surface.target.first { it != null }
        codec.configure(format, surface, null, 0)
        codec.setCallback(callback)
        // start() has to come after configure(); MediaCodec throws IllegalStateException if it is
        // started while unconfigured.
        codec.start()
    }

    /** The form the codec callback builds it in: (codec, format, decoder, callback, continuation). */
    constructor(
        codec: MediaCodec,
        format: MediaFormat,
        surfaceProvider: VideoDecoder,
        callback: VideoDecoderCallback,
        @Suppress("UNUSED_PARAMETER") unused: Any?
    ) : this(codec, format, surfaceProvider, callback)

    /** This start as a coroutine block, for launch. */
    fun asBlock(): suspend (CoroutineScope) -> Unit = { invoke(it) }
}
