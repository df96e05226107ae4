package app.elvilio

import android.content.Context
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.os.Handler
import android.os.HandlerThread
import android.view.Surface
import app.common.Logger2
import app.connection.UsbConnection
import camera.CamCtrlStub
import java.nio.ByteBuffer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The phone camera served to the device (local ICamCtrl). configureCamera sets up an encoder of the
 * given format and size whose input surface the capture session fills; openCamera opens the camera
 * onto that surface; every encoded frame goes to the device as command 30 (CamBufferSender).
 * captureFrame returns the latest encoded frame.
 */
class CameraService(
    @JvmField val context: Context,
    @JvmField val binderClient: ServiceManagerHolder,
    @JvmField val apiClient: UsbConnection,
    @JvmField val scope: CoroutineScope,
) : ICamCtrl, AutoCloseable {
    @JvmField
    val holder: Lazy<CameraManager> = lazy { context.getSystemService(CameraManager::class.java)!! }

    private val handlerThread = HandlerThread("CameraServer").also { it.start() }

    @JvmField
    val encoderState: Handler = Handler(handlerThread.looper)

    @JvmField
    var cameraDevice: CameraDevice? = null

    @JvmField
    var captureSession: CameraCaptureSession? = null

    // The encoder's input surface, which the capture session draws into.
    @JvmField
    var inputBuffer: Surface? = null

    private var encoder: MediaCodec? = null

    @Volatile
    private var lastFrame: ByteArray = ByteArray(0)

    init {
        // Registers this camera control with the device's "cameraService".
        scope.launch(Dispatchers.IO) { ServiceCoroutine(2, this@CameraService).invokeSuspend() }
    }

    override fun descriptor(): String = "com.fennetix.elvilio.camera.ICamCtrl"

    override suspend fun onTransact(code: Int, args: Array<Any?>): Any? = CamCtrlStub.dispatch(this, code, args)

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
                    scope.launch(block = CamBufferSender(this@CameraService, ByteBuffer.wrap(bytes), null, 0) as suspend CoroutineScope.() -> Unit)
                }
                codec.releaseOutputBuffer(index, false)
            }

            override fun onError(codec: MediaCodec, e: MediaCodec.CodecException) {
                LOG.error("Camera encoder error", e)
                stopStream()
            }

            override fun onOutputFormatChanged(codec: MediaCodec, format: MediaFormat) = Unit
        }, encoderState)
        codec.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
        inputBuffer = codec.createInputSurface()
        codec.start()
        encoder = codec
    }

    override suspend fun openCamera(camId: String) {
        try {
            holder.value.openCamera(camId, SessionStateCallback(this, camId, CameraDevice.TEMPLATE_RECORD), encoderState)
        } catch (e: Exception) {
            LOG.error("openCamera failed", e)
            stopStream()
        }
    }

    fun stopStream() {
        try {
            captureSession?.close()
            cameraDevice?.close()
            encoder?.let {
                it.stop()
                it.release()
            }
            inputBuffer?.release()
        } catch (e: Exception) {
            LOG.warn("stopStream", e)
        }
        captureSession = null
        cameraDevice = null
        encoder = null
        inputBuffer = null
    }

    override fun close() {
        stopStream()
        handlerThread.quitSafely()
    }

    companion object {
        @JvmField
        val LOG = Logger2("CameraServer")

        /** A request of the template that draws into surface. */
        @JvmStatic
        fun buildCaptureRequest(manager: CameraManager, device: CameraDevice, cameraId: String, surface: Surface, template: Int): CaptureRequest.Builder {
            val builder = device.createCaptureRequest(template)
            builder.addTarget(surface)
            builder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO)
            return builder
        }
    }
}
