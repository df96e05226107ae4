// Stand-in of the device OS's vibration client: the device asks the phone to vibrate by sending
// requests on the connection's vibration channel (app.elvilio.VibrationStream.CHANNEL), one frame
// each: type 0 start [0][id LE int][duration ms LE long], 1 cancel [1], 2 effect
// [2][id LE int][effect id LE int][strength byte].
package standin

import app.elvilio.VibrationStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

class VibrationDevice(private val link: OsBinderLink) {
    private fun request(size: Int, type: Int) = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN).put(type.toByte())

    /** The device's raw request bytes [request]. */
    fun send(request: ByteArray) = link.send(VibrationStream.CHANNEL, request)

    /** The phone vibrates [ms] for the device's request [id]. */
    fun vibrate(id: Int, ms: Long) = send(request(13, 0).putInt(id).putLong(ms).array())

    /** The device's vibrations stop. */
    fun cancel() = send(byteArrayOf(1))

    /** The phone plays predefined effect [effectId] for request [id]. */
    fun effect(id: Int, effectId: Int, strength: Int) = send(request(10, 2).putInt(id).putInt(effectId).put(strength.toByte()).array())
}
