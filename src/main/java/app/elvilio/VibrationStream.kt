package app.elvilio

import app.connection.UsbConnection
import app.transport.ApiClient

/**
 * The device's vibration requests as VibrationController's read loop (ServiceCoroutine case 1,
 * under the name UsbChannel) reads them: the frames of their own channel of the session's
 * connection, so the loop does not take the replies to other commands. The channel id is not in
 * the code; [CHANNEL] is a placeholder, as the connection's other ids are.
 */
class VibrationStream(@JvmField val connection: UsbConnection) : ApiClient() {
    private val requests = connection.stream(CHANNEL)

    /** The device's next vibration request. */
    suspend fun readResponse(): ByteArray = requests.receive()

    companion object {
        const val CHANNEL = 14
    }
}
