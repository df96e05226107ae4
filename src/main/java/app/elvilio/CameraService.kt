package app.elvilio

import android.content.Context
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.os.Handler
import android.os.HandlerThread
import app.common.Logger2
import app.connection.UsbConnection
import camera.CamCtrlStub
import java.nio.ByteBuffer
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The phone camera served to the device: the local ICamCtrl (com.fennetix.elvilio.camera.ICamCtrl)
 * that ServiceCoroutine case 2 registers with the device's "cameraService". configureCamera sets
 * up an encoder of the given format and size whose input surface the capture session fills;
 * openCamera opens the camera onto that surface (SessionStateCallback, CaptureSessionCallback);
 * every encoded frame goes to the device as command 30 (CamBufferSender). captureFrame returns the
 * latest encoded frame.
 */
class CameraService(
    @JvmField val context: Context,
    @JvmField val binderClient: ServiceManagerHolder,
    @JvmField val apiClient: UsbConnection,
    @JvmField val scope: CoroutineScope,
) : ICamCtrl, AutoCloseable {
    private val handlerThread = HandlerThread("CameraServer").also { it.start() }

    private val handler = Handler(handlerThread.looper)

    /** The camera session the camera callbacks work on. */
    @JvmField
    val camera = CameraStreamer(context, apiClient, handler)

    private var encoder: MediaCodec? = null

    @Volatile
    private var lastFrame: ByteArray = ByteArray(0)

    init {
        // Registers this camera control with the device's "cameraService".
        scope.launch(Dispatchers.IO) { ServiceCoroutine(2, this@CameraService).invokeSuspend() }
    }

    override val interfaceDescriptor: String get() = "com.fennetix.elvilio.camera.ICamCtrl"

    override suspend fun transact(code: Int, args: Array<Any?>): Any? =
        suspendCoroutineUninterceptedOrReturn { c -> CamCtrlStub.dispatch(this, code, args, CallContext(c)) }

    override suspend fun captureFrame(): ByteArray = lastFrame

    override suspend fun configureCamera(id: Int, format: String, width: Int, height: Int, fps: Int, orientation: Int) {
        stopStream()
        val mediaFormat = MediaFormat.createVideoFormat(format, width, height)
        mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface)
        mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, fps)
        mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1)
        mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, width * height * 4)
        val codec = MediaCodec.createEncoderByType(format)
        codec.setCallback(object : MediaCodec.Callback() {
            override fun onInputBufferAvailable(codec: MediaCodec, index: Int) = Unit

            override fun onOutputBufferAvailable(codec: MediaCodec, index: Int, info: MediaCodec.BufferInfo) {
                val output = codec.getOutputBuffer(index)
                if (output != null && info.size > 0) {
                    val bytes = ByteArray(info.size)
                    output.position(info.offset)
                    output.get(bytes)
                    lastFrame = bytes
                    @Suppress("UNCHECKED_CAST")
                    scope.launch(block = CamBufferSender(camera, ByteBuffer.wrap(bytes), null, 0) as suspend CoroutineScope.() -> Unit)
                }
                codec.releaseOutputBuffer(index, false)
            }

            override fun onError(codec: MediaCodec, e: MediaCodec.CodecException) {
                LOG.error("Camera encoder error", e)
                stopStream()
            }

            override fun onOutputFormatChanged(codec: MediaCodec, format: MediaFormat) = Unit
        }, handler)
        try {
            codec.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
            camera.inputBuffer = codec.createInputSurface()
            codec.start()
        } catch (e: Exception) {
            codec.release()
            throw e
        }
        encoder = codec
    }

    override suspend fun openCamera(camId: String) {
        try {
            camera.stopped = false
            context.getSystemService(CameraManager::class.java)!!
                .openCamera(camId, SessionStateCallback(camera, camId, CameraDevice.TEMPLATE_RECORD), handler)
        } catch (e: Exception) {
            LOG.error("openCamera failed", e)
            stopStream()
        }
    }

    /** Closes the camera session and the encoder. */
    fun stopStream() {
        try {
            camera.stopStream()
            encoder?.let {
                it.stop()
                it.release()
            }
            (camera.inputBuffer as? android.view.Surface)?.release()
        } catch (e: Exception) {
            LOG.warn("stopStream", e)
        }
        camera.cameraDevice = null
        camera.inputBuffer = null
        encoder = null
    }

    override fun close() {
        stopStream()
        handlerThread.quitSafely()
    }

    companion object {
        @JvmField
        val LOG = Logger2("CameraServer")
    }
}

/** The device's cameraService is always its proxy. */
suspend fun CamService.callWithCtrlAndFlag(ctrl: ICamCtrl, flag: Boolean) =
    (this as CamServiceProxy).callWithCtrlAndFlag(ctrl, flag)
