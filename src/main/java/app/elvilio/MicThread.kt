package app.elvilio

import app.common.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

/**
 * Body of the "Mic" thread: once RECORD_AUDIO is granted and the device names the audio source to
 * record, it starts the capture and the AAC encoder that sends the frames to the device.
 */
class MicThread(
    private val capture: MicrophoneCapture,
    private val scope: CoroutineScope,
    private val metrics: StreamStats,
) : Runnable {
    override fun run() {
        try {
            runBlocking {
                val granted = PermissionCoroutine(0, capture).run() as Boolean? ?: false
                if (!granted) {
                    LOG.warn("Microphone permission denied")
                    return@runBlocking
                }
                val source = PermissionCoroutine(1, capture).run() as Int? ?: return@runBlocking
                if (!capture.stopped) {
                    capture.worker = MicAacEncoder(AudioCapture(source), capture.elviLioDevice, scope, metrics)
                }
            }
        } catch (e: InterruptedException) {
            // close() interrupts the thread; nothing to do.
        } catch (e: Exception) {
            LOG.error("Microphone start failed", e)
        }
    }

    companion object {
        val LOG = Logger2("Mic")
    }
}
