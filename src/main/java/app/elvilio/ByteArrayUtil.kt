package app.elvilio

import java.util.concurrent.ConcurrentHashMap

/**
 * The byte data of a password-authentication step, reached through the step's handle
 * (ServiceCoroutine case 3): the device's challenge, the response written back to it, and the
 * time (seconds since the epoch, 0 = none) until which the authentication holds. The step that
 * owns a handle puts its [Step] into [steps]; an unknown handle reads as empty.
 */
object ByteArrayUtil {
    class Step(
        @JvmField var challenge: ByteArray,
        @JvmField var response: ByteArray? = null,
        @JvmField var timestamp: Long = 0L
    )

    @JvmField
    val steps = ConcurrentHashMap<Long, Step>()

    @JvmStatic
    fun readChallenge(handle: Long): ByteArray = steps[handle]?.challenge ?: ByteArray(0)

    @JvmStatic
    fun writeResponse(handle: Long, response: ByteArray) {
        steps[handle]?.response = response
    }

    @JvmStatic
    fun readTimestamp(handle: Long): Long = steps[handle]?.timestamp ?: 0L
}
