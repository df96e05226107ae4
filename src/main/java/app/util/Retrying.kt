package app.util

/** Runs [block] up to [times] times and returns its first result; the last failure is thrown. */
suspend fun <T> retrying(block: suspend () -> T, times: Int): T {
    var last: Throwable? = null
    repeat(times) {
        try {
            return block()
        } catch (e: Exception) {
            last = e
        }
    }
    throw last ?: IllegalStateException("retrying: no attempt")
}
