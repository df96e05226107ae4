package app.elvilio

import android.util.Log

/**
 * The main-thread step ElviLioSession.close posts (kind 1) once the audio player's decoder,
 * thread and AudioTrack are released. What else it did cannot be read from the code that is
 * left; it only reports that the player is gone.
 */
class AacDecodeTask(private val player: CameraStreamer, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1) {
            Log.d("audio.aac", "audio player released (closed=${player.closed})")
        }
    }
}
