package app.device

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class LifecycleObserverCoroutine(private val owner: DevicePagerFragment) {
    /**
     * Each run of the block builds a fresh PendingRequestCoroutine for the same owner.
     */
    suspend fun run() {
        val lc = owner.lifecycle
        lc.repeatOnLifecycle(Lifecycle.State.STARTED) { PendingRequestCoroutine(owner).run() }
    }
}
