// Stand-in of the device OS's media ends of the phone services, served next to PhoneServicesDevice
// on its OsBinderLink. "cameraService" (ICamService: 1 (ctrl, hasCameraPermission)) takes the app's
// camera control (ICamCtrl: 1 captureFrame, 2 configureCamera(id, format, width, height, fps,
// orientation), 3 openCamera(id)); the device opens a phone camera only when the app said it may,
// and receives the encoded frames as command 30. The device asks for the phone's microphone by
// sending the audio source to record (a little-endian int on the microphone's channel) and
// receives the AAC frames as raw writes: [pts LE long][flags LE int][length LE int][ADTS header]
// [AAC payload], each of which it reads back from its ADTS header.
package standin

import app.elvilio.MIC_CHANNEL
import java.nio.ByteBuffer
import java.nio.ByteOrder

class MediaDevice(private val phone: PhoneServicesDevice) {
    /** The app's camera control (its handle), once the app registered it. */
    @Volatile
    var cameraCtrl: Long? = null

    /** Whether the app said it has the camera permission, once it registered. */
    @Volatile
    var cameraPermitted: Boolean? = null

    /** An AAC frame as the device reads its ADTS header: object type, sampling-rate index, channels, frame length (header included). */
    data class AdtsFrame(val objectType: Int, val rateIndex: Int, val channels: Int, val frameLength: Int, val payload: ByteArray)

    init {
        phone.link.services.add("cameraService", 23, "com.fennetix.elvilio.camera.ICamService") { code, args ->
            if (code != 1) throw IllegalArgumentException("Unknown method")
            cameraPermitted = args[1] as Boolean
            cameraCtrl = phone.handleOf(args[0]!!)
            Unit
        }
    }

    /**
     * The device opens phone camera [id] streaming [format] at [width] x [height], [fps] frames a
     * second; false when the app has no camera permission. Off the app's main thread.
     */
    fun openCamera(id: String, format: String, width: Int, height: Int, fps: Int): Boolean {
        if (cameraPermitted != true) return false
        listOf(phone.link.call(cameraCtrl!!, 2, id.toInt(), format, width, height, fps, 0), phone.link.call(cameraCtrl!!, 3, id))
            .forEach { if (!it.success) throw IllegalStateException("camera call failed", it.exception) }
        return true
    }

    /** The camera frames the app sent (command 30). */
    val cameraFrames: List<String> get() = phone.link.commands.filter { it.first == 30 }.map { String(it.second) }

    /** The device asks for the microphone, recording [source] (a MediaRecorder.AudioSource). */
    fun askForMicrophone(source: Int) =
        phone.link.send(MIC_CHANNEL, ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(source).array())

    /** The microphone frames the app sent, read back from their ADTS headers (writes of another shape are not). */
    val micFrames: List<AdtsFrame> get() = phone.link.writes.mapNotNull { adts(it) }

    private fun adts(write: ByteArray): AdtsFrame? {
        if (write.size < 23) return null
        val frame = ByteBuffer.wrap(write).order(ByteOrder.LITTLE_ENDIAN)
        if (frame.getInt(12) != write.size - 16) return null
        val h = IntArray(7) { write[16 + it].toInt() and 0xFF }
        // Sync word 0xFFF, MPEG-4, layer 0, no CRC.
        if (h[0] != 0xFF || h[1] != 0xF1) return null
        return AdtsFrame(
            (h[2] shr 6) + 1, (h[2] shr 2) and 0xF, ((h[2] and 1) shl 2) or (h[3] shr 6),
            ((h[3] and 3) shl 11) or (h[4] shl 3) or (h[5] shr 5), write.copyOfRange(23, write.size)
        )
    }
}
