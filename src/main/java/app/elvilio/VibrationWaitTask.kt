package app.elvilio

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits out a vibration of [ms] milliseconds, then drops [callback] from the controller's
 * pending list and runs it; a callback already taken (by a cancel) is not run again.
 */
class VibrationWaitTask(
    private val ms: Long,
    private val controller: VibrationController,
    private val callback: () -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(ms)
        val pending = controller.pendingOrBackend as ArrayList<*>
        val removed = synchronized(pending) { pending.remove(callback) }
        if (removed) callback()
    }
}
