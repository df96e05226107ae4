package app.elvilio

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Any caseId outside 0..5 sends an H264 record request.
 */
internal suspend fun CoroutineScope.serviceJob(owner: VideoDecoder, caseId: Int): Any? {
    return when (caseId) {
        0 -> owner.elviLioDevice.sendPacket(false, owner.readBuffer)
        1 -> owner.elviLioDevice.sendPacket(true, owner.readBuffer)
        2 -> owner.frameQueue.take()
        3 -> {
            // Collecting never returns; the job runs until cancelled.
            val target = owner.surface.target
            target.collect(FrameSink(owner, 1))
        }
        4 -> receiveLoop(owner)
        // Re-enters with case 4 so the receive loop runs on the IO dispatcher.
        5 -> withContext(Dispatchers.IO) { serviceJob(owner, 4) }
        else -> owner.elviLioDevice.sendRecord(VideoCodec.H264)
    }
}
