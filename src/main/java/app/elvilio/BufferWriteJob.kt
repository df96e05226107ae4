/*
 * Sends a header packet chosen by case number over the USB connection, passing the buffer
 * alongside it. Cases 0 to 2 differ only in the third FlaggedPacket argument. Any other case puts
 * the buffer inside the packet and runs a stream-session starter.
 */
package app.elvilio

import app.connection.UsbConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

internal suspend fun CoroutineScope.bufferWriteJob(caseId: Int, apiClient: UsbConnection, buffer: ByteArray): Any? {
    return when (caseId) {
        0 -> {
            val encoded = FlaggedPacket(false, false, 22, null)
            apiClient.sendBytes(encoded, buffer)
        }
        1 -> {
            val encoded = FlaggedPacket(false, false, 0, null)
            apiClient.sendBytes(encoded, buffer)
        }
        2 -> {
            val encoded = FlaggedPacket(false, false, 12, null)
            apiClient.sendBytes(encoded, buffer)
        }
        3 -> {
            // Case 3 alone uses Message2.
            val encoded = Message2(false, false, 7, null)
            apiClient.sendBytes(encoded, buffer)
        }
        else -> {
            // Only here does the buffer travel inside the packet. coroutineScope returns once the
            // starter and its children finish.
            val encoded = FlaggedPacket(false, false, 15, buffer)
            @Suppress("UNCHECKED_CAST")
            coroutineScope(StreamSessionStarter(apiClient, encoded, null) as suspend CoroutineScope.() -> Any?)
        }
    }
}
