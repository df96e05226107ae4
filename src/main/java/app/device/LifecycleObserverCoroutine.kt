/*
 * Passes the owner's lifecycle and a block running PendingRequestCoroutine to Y_2.i.
 */
package app.device

import androidx.lifecycle.Y_2

class LifecycleObserverCoroutine(private val owner: RestoreHostFragment) {
    suspend fun run() {
        val lc = owner.lifecycle
        Y_2.i(lc) { PendingRequestCoroutine(owner).run() }
    }
}
