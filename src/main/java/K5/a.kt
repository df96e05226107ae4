package K5

import android.util.Log
import app.elvilio.AudioCapture
import app.elvilio.MicAacEncoder
import app.elvilio.MicrophoneCapture
import app.elvilio.PermissionCoroutine
import app.elvilio.StreamStats
import kotlinx.coroutines.runBlocking

/**
 * Thread bodies selected by [kind]. Kind 9 is the "Mic" thread of [MicrophoneCapture]: once the
 * device names the audio source to record and RECORD_AUDIO is granted, it starts the capture
 * and the AAC encoder that sends the frames to the device (MicrophoneCapture.close stops it).
 */
class a(
    @JvmField val target: Any,
    @JvmField val scope: C7.c_2,
    @JvmField val metrics: StreamStats,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            9 -> runMic(target as MicrophoneCapture)
            else -> throw IllegalArgumentException("kind $kind")
        }
    }

    private fun runMic(capture: MicrophoneCapture) {
        try {
            runBlocking {
                // The device asks for the microphone first; the user is asked for RECORD_AUDIO
                // then, as the location service asks when the device starts it (asking at the
                // session's start would put a prompt before every session).
                val source = PermissionCoroutine(1, capture).run() as Int? ?: return@runBlocking
                val granted = PermissionCoroutine(0, capture).run() as Boolean? ?: false
                if (!granted) {
                    Log.w("Mic", "Microphone permission denied")
                    return@runBlocking
                }
                if (!capture.stopped) {
                    capture.worker = MicAacEncoder(
                        AudioCapture(source), capture.elviLioDevice as app.device.UsbChannel, scope, metrics
                    )
                }
            }
        } catch (e: InterruptedException) {
            // close() interrupts the thread; nothing to do.
        } catch (e: Exception) {
            Log.e("Mic", "Microphone start failed", e)
        }
    }
}
