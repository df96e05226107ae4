package app.elvilio.channel

import app.connection.UsbConnection
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * The device connection under the name ReadContinuation2 and ServiceBinding take
 * (app.elvilio.channel.UsbChannel). The one instance is the session's [UsbConnection], a subclass.
 */
abstract class UsbChannel : channel.UsbChannel() {
    /** Sends the record command with [data] as its payload (ByteArrayContinuation's call). */
    suspend fun sendRecord(data: ByteArray?) {
        (this as UsbConnection).dispatchBytes(app.elvilio.FlaggedPacket(true, true, UsbConnection.RECORD, data))
    }

    companion object {
        /** Reads the next reply from [owner] as two little-endian ints. */
        @JvmStatic
        suspend fun readIntPair(owner: UsbChannel): Pair<Int, Int> {
            val reply = ByteBuffer.wrap((owner as UsbConnection).readResponse()).order(ByteOrder.LITTLE_ENDIAN)
            return Pair(reply.int, reply.int)
        }
    }
}
