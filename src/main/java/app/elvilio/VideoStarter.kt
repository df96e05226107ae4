package app.elvilio

import android.media.MediaCodec
import android.media.MediaFormat
import app.usb3.ElviLioSession
import common.SurfaceController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Starts the video half of screen streaming (run on IO by ScreenSessionStarter): creates the
 * H.264 decoder of the session's [VideoDecoder], starts it on the render surface once one exists,
 * follows surface changes, starts receiving frames and asks the device to record.
 */
class VideoStarter(
    private val session: ElviLioSession,
    private val sink: SurfaceController,
    @Suppress("UNUSED_PARAMETER") unused: Any?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val decoder = session.videoDecoder!!
        // The stream is fitted inside 1080x1920, so that bounds the decoder.
        val format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1080, 1920)
        val codec = MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_VIDEO_AVC)
        decoder.codec = codec
        VideoDecoderStarter(codec, format, decoder, VideoDecoderCallback(decoder, format, 2)).invoke(scope)
        decoder.scope.launch { serviceJob(decoder, 3) }
        decoder.scope.launch { serviceJob(decoder, 5) }
        return scope.serviceJob(decoder, 6)
    }
}
