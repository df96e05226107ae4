/*
 * Runs one of two audio decode actions for a CameraStreamer. Variant 0 sends a one-byte
 * DecoderSetup message to the owner's USB device, with a DeviceFrameHandler wrapping a
 * StreamEventHandler as the listener. Any other variant calls the owner's own decodeAacStream.
 */
package app.elvilio

import android.util.Log
import app.stream.DeviceFrameHandler
import app.stream.StreamEventHandler
import kotlinx.coroutines.coroutineScope

class AacDecodeTask2(private val variant: Int, private val owner: CameraStreamer) {
    suspend operator fun invoke(): Any? = when (variant) {
        0 -> try {
            val dev = owner.usbDevice
            val handler = StreamEventHandler(13, owner)
            // A device below version 9 throws here, so the catch logs a warning and the task still
            // returns Unit.
            if (dev.getVersion() < 9) throw UnsupportedOperationException()
            val msg = CameraStreamer.DecoderSetup(0x06, 0, byteArrayOf(0x01))
            val listener = DeviceFrameHandler(dev, 10, handler)
            coroutineScope { dev.sendRaw(msg, listener) }
            Unit
        } catch (e: Exception) {
            Log.w("audio.aac", "decode fail", e)
            Unit
        }
        else -> {
            owner.decodeAacStream()
            Unit
        }
    }
}
