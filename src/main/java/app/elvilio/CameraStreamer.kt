package app.elvilio

import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioTrack
import android.media.MediaCodec
import android.media.MediaFormat
import app.connection.UsbConnection
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Plays the device's audio: AAC frames (16-byte header, 7-byte ADTS header, payload) go into a
 * MediaCodec decoder whose 44.1 kHz 16-bit stereo PCM output VideoDecoderCallback (kind 0) writes
 * to the AudioTrack. The decode loop runs on its own thread until the session closes the player.
 */
class CameraStreamer(
    sessionScope: CoroutineScope,
    @JvmField val usbDevice: UsbConnection,
    @JvmField val metrics: StreamStats,
) {
    /** Command 6 with payload [1]: asks the device to stream its audio. */
    class DecoderSetup(id: Int, type: Int, payload: ByteArray) : ResponsePacket(id, type, payload)

    @Volatile
    @JvmField
    var closed = false

    @Volatile
    @JvmField
    var stopped = false

    @JvmField
    val scope = CoroutineScope(sessionScope.coroutineContext + SupervisorJob() + CoroutineName("AudioPlayer"))

    // Free decoder input buffer indices, guarded by sessionLock.
    @JvmField
    val pool = ArrayList<Int>()

    @JvmField
    val sessionLock = ReentrantLock()

    // Guards audioTrack.
    @JvmField
    val lock = ReentrantLock()

    @JvmField
    var audioTrack: Any? = AudioTrack.Builder()
        .setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build())
        .setAudioFormat(
            AudioFormat.Builder().setSampleRate(44100).setChannelMask(AudioFormat.CHANNEL_OUT_STEREO)
                .setEncoding(AudioFormat.ENCODING_PCM_16BIT).build()
        )
        .setTransferMode(AudioTrack.MODE_STREAM)
        .build()

    @JvmField
    val decoder: MediaCodec = MediaCodec.createDecoderByType("audio/mp4a-latm")

    @JvmField
    val audioDecoder: MediaCodec = decoder

    @JvmField
    var thread: Thread? = null

    init {
        // AAC LC, 44.1 kHz, stereo: AudioSpecificConfig 0x12 0x10.
        val format = MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2)
        format.setByteBuffer("csd-0", java.nio.ByteBuffer.wrap(byteArrayOf(0x12, 0x10)))
        decoder.setCallback(VideoDecoderCallback(this, format, 0))
        decoder.configure(format, null, null, 0)
        decoder.start()
        (audioTrack as AudioTrack).play()
        thread = Thread({
            runBlocking { AacDecodeTask2(if (usbDevice.getVersion() >= 9) 0 else 1, this@CameraStreamer).invoke() }
        }, "AudioPlayer").also { it.start() }
    }

    /** Reads frame batches from the device and feeds them to the decoder until stopped. */
    suspend fun decodeAacStream() {
        while (!stopped && !closed) {
            val chunk = usbDevice.readResponse()
            FrameReader(chunk.size, chunk, this).invoke()
        }
    }

    /** Queues one frame; type carries the MediaCodec buffer flags of the frame. */
    suspend fun handleOneFrame(type: Int, data: ByteArray, offset: Int, length: Int, timestamp: Long) {
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.IO, CodecInputWriter(type, this, data, offset, length, timestamp, null) as suspend CoroutineScope.() -> Any?)
    }

    fun stopStream() {
        stopped = true
    }
}
