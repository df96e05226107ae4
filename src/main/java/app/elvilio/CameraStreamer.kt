package app.elvilio

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioTrack
import android.media.MediaCodec
import android.media.MediaFormat
import android.view.Surface
import app.connection.UsbConnection
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * The session's media streamer, the class the code names both as the device-audio player and as
 * the camera session it streams from.
 *
 * Audio player: AAC frames from the device (16-byte header, 7-byte ADTS header, payload) go into
 * a MediaCodec decoder; VideoDecoderCallback (kind 0) parks the free input buffers in [pool] and
 * writes the 44.1 kHz 16-bit stereo PCM output to the AudioTrack. The "AudioPlayer" thread runs
 * AacDecodeTask2 until the session closes the player (ElviLioSession.close).
 *
 * Camera session: SessionStateCallback stores the opened [cameraDevice] and starts a capture
 * session on [inputBuffer] (the target Surface) with [encoderState] (the camera Handler);
 * CaptureSessionCallback sets the repeating request built by [buildCaptureRequest].
 */
class CameraStreamer {
    /** The device connection: audio frames come from it, camera frames go to it. */
    lateinit var usbDevice: UsbConnection

    lateinit var metrics: StreamStats

    /** Command 6 with payload [1]: asks the device (version 9 or later) to stream its audio. */
    class DecoderSetup(id: Int, type: Int, payload: ByteArray) : ResponsePacket(id, type, payload)

    @Volatile
    @JvmField
    var closed = false

    @Volatile
    @JvmField
    var stopped = false

    lateinit var scope: CoroutineScope

    /** Free decoder input buffer indices, guarded by [sessionLock]. */
    @JvmField
    val pool = ArrayList<Int>()

    @JvmField
    val sessionLock = ReentrantLock()

    /** Guards [audioTrack]. */
    @JvmField
    val lock = ReentrantLock()

    @JvmField
    var audioTrack: Any? = null

    lateinit var decoder: MediaCodec

    lateinit var audioDecoder: MediaCodec

    @JvmField
    var thread: Thread? = null

    /** Camera side: the opened CameraDevice, the target Surface, the camera Handler and the session. */
    @JvmField
    var cameraDevice: Any? = null

    @JvmField
    var inputBuffer: Any? = null

    @JvmField
    var encoderState: Any? = null

    @JvmField
    var captureSession: CameraCaptureSession? = null

    /** Lazily the CameraManager. */
    @JvmField
    var holder: Any? = null

    /** The device-audio player: starts the decoder, the AudioTrack and the "AudioPlayer" thread. */
    constructor(sessionScope: CoroutineScope, usbDevice: UsbConnection, metrics: StreamStats) {
        this.usbDevice = usbDevice
        this.metrics = metrics
        // An app.scope.AppCoroutineScope, the type the session's close casts it to.
        scope = app.scope.AppCoroutineScope.of(CoroutineScope(sessionScope.coroutineContext + SupervisorJob() + CoroutineName("AudioPlayer")))
        audioTrack = AudioTrack.Builder()
            .setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build())
            .setAudioFormat(
                AudioFormat.Builder().setSampleRate(44100).setChannelMask(AudioFormat.CHANNEL_OUT_STEREO)
                    .setEncoding(AudioFormat.ENCODING_PCM_16BIT).build()
            )
            .setTransferMode(AudioTrack.MODE_STREAM)
            .build()
        decoder = MediaCodec.createDecoderByType("audio/mp4a-latm")
        audioDecoder = decoder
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

    /**
     * The camera session of the camera server: frames of [inputBuffer] go to the device through
     * [usbDevice]; the camera callbacks run on [handler].
     */
    constructor(context: android.content.Context, usbDevice: UsbConnection, handler: android.os.Handler) {
        this.usbDevice = usbDevice
        this.metrics = usbDevice.stats
        encoderState = handler
        holder = app.base.LazyValue.of(lazy { context.getSystemService(CameraManager::class.java) })
    }

    /** Reads frame batches from the device and feeds them to the decoder until stopped. */
    suspend fun decodeAacStream() {
        while (!stopped && !closed) {
            val chunk = usbDevice.readResponse()
            HandleResponseJob(chunk.size, chunk, this, null).invoke(CoroutineScope(scope.coroutineContext))
        }
    }

    /** Queues one frame; type carries the MediaCodec buffer flags of the frame. */
    suspend fun handleOneFrame(type: Int, data: ByteArray, offset: Int, length: Int, timestamp: Long) {
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.IO, CodecInputWriter(type, this, data, offset, length, timestamp, null) as suspend CoroutineScope.() -> Any?)
    }

    /** Ends the stream: the decode loop stops, and an open camera session and device are closed. */
    fun stopStream() {
        stopped = true
        captureSession?.close()
        captureSession = null
        (cameraDevice as? CameraDevice)?.close()
    }

    companion object {
        /** The repeating request of the camera stream: [templateType] with [surface] as its target. */
        @JvmStatic
        fun buildCaptureRequest(
            manager: CameraManager,
            device: CameraDevice,
            cameraId: String,
            surface: Surface,
            templateType: Int
        ): CaptureRequest.Builder {
            val builder = device.createCaptureRequest(templateType)
            builder.addTarget(surface)
            return builder
        }

        @JvmStatic
        suspend fun readAndHandleAudio(owner: CameraStreamer) = owner.decodeAacStream()
    }

    /**
     * The form the session start uses (the session's scope, device client, context, device status
     * and screen size); the stats come with the device connection.
     */
    constructor(sessionScope: CoroutineScope, apiClient: app.transport.ApiClient, context: android.content.Context?, deviceStatus: Any?, screenSize: Any?) :
        this(sessionScope, apiClient as UsbConnection, apiClient.stats) {
        if (context != null) {
            holder = app.base.LazyValue.of(lazy { context.getSystemService(CameraManager::class.java) })
        }
    }

    /** The device client, as the camera frame sender names it. */
    val apiClient: UsbConnection get() = usbDevice
}
