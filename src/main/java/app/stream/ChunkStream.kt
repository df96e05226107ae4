package app.stream

import app.elvilio.ResponsePacket

/**
 * Owner of app.elvilio.SuspendingWriteState: dispatchBytes sends a packet in chunks. The suspend
 * function is not in the code and nothing calls it, so it throws.
 */
class ChunkStream {
    suspend fun dispatchBytes(packet: ResponsePacket?): Any? =
        throw UnsupportedOperationException("ChunkStream.dispatchBytes: not in the code")
}
