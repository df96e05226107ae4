/*
 * Enqueues one frame on the decoder's frame queue, built from part of data together with timestamp
 * and length.
 */
package app.elvilio

class PayloadSender(
    private val proxy: VideoDecoder,
    private val data: ByteArray,
    private val offset: Int,
    private val timestamp: Long,
    private val length: Int
) {
    suspend fun invokeSuspend() {
        // Skips the first 12 bytes. An offset of 40 gives 28 bytes, and an offset below 12 or past
        // data.size throws.
        proxy.frameQueue.enqueue(
            Triple(data.copyOfRange(12, offset), timestamp, length),
            length,
            LengthCallback(length, 1),
            EnqueueOption(5)
        )
    }
}
