/*
 * Adds the time elapsed since the payload's timestamp as a latency sample, then passes the payload
 * to the dispatcher.
 */
package app.elvilio

class TimedSendJob(
    private val dispatcher: BinderDispatcher,
    private val timestamp: Long,
    private val data: ByteArray
) {
    suspend fun run() {
        val now = System.nanoTime()
        // Record the time elapsed since the timestamp.
        (dispatcher.stats.metrics.latency as RankedBitVector).addSample(now - timestamp)
        // The sample is taken before this call, so the payload's own handling time is not counted.
        dispatcher.handleOneway(data)
    }
}
