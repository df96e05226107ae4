/*
 * Runs one VideoDecoder task picked by case number. The tasks are a receive into the shared
 * buffer, a take of any queued frame, collecting the surface target into a FrameSink, the receive
 * loop, or an H264 record send.
 */
package app.elvilio

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.serviceJob(owner: VideoDecoder, caseId: Int): Any? {
    return when (caseId) {
        0 -> owner.elviLioDevice.receive(false, owner.buffer)
        1 -> owner.elviLioDevice.receive(true, owner.buffer)
        2 -> owner.frameQueue.takeMatching { true }
        3 -> {
            // Collecting never returns; the job runs until cancelled.
            val target = owner.surface.target
            target.collect(FrameSink(owner, 1))
        }
        4 -> owner.receiveLoop(owner)
        // Reruns case 4 on the IO dispatcher.
        5 -> withContext(Dispatchers.IO) { serviceJob(owner, 4) }
        else -> owner.elviLioDevice.sendRecord(VideoCodec.H264)
    }
}
