package app.elvilio

import android.media.MediaCodec
import android.media.MediaFormat
import app.usb3.ElviLioSession
import common.SurfaceController
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Starts the video half of screen streaming: creates the H.264 decoder of the session's
 * [VideoDecoder], starts it on the render surface, follows surface changes, starts receiving
 * frames and asks the device to record.
 */
class VideoStarter(private val session: ElviLioSession, private val sink: SurfaceController) {
    suspend fun run() = coroutineScope {
        val decoder = session.videoDecoder!!
        // The stream is fitted inside 1080x1920, so that bounds the decoder.
        val format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1080, 1920)
        val codec = MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_VIDEO_AVC)
        decoder.codec = codec
        VideoDecoderStarter(codec, format, decoder, VideoDecoderCallback(decoder, format, 2)).invoke(this)
        decoder.scope.launch { serviceJob(decoder, 3) }
        decoder.scope.launch { serviceJob(decoder, 5) }
        serviceJob(decoder, 6)
    }
}
