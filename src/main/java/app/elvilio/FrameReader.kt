package app.elvilio

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.withContext
import java.nio.ByteBuffer
import java.nio.ByteOrder

private class FrameReader(val dataLimit: Int, val data: ByteArray, val frameHandler: CameraStreamer) {
    suspend operator fun invoke() {
        var offset = 0
        // Each frame: 16-byte little-endian header (timestamp, type, length) followed by the payload
        while (offset + 16 < dataLimit) {
            val buf = ByteBuffer.wrap(data, offset, 16).order(ByteOrder.LITTLE_ENDIAN)
            val timestamp = buf.getLong()
            val frameType = buf.getInt()
            val frameLength = buf.getInt()
            withContext(CoroutineName("handleOneFrame")) {
                frameHandler.handleOneFrame(frameType, data, offset + 16, frameLength, timestamp)
            }
            offset += 16 + frameLength
        }
    }
}

/** Reading one response of [length] bytes of frames into [streamer], as a coroutine block. */
fun HandleResponseJob(length: Int, data: ByteArray, streamer: CameraStreamer, unused: Nothing?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
    { FrameReader(length, data, streamer).invoke() }
