/*
 * Passes the owner's repeatScope() and a block running WaitForDeviceCoroutine to Y_2.h.
 */
package app.device

import androidx.lifecycle.Y_2

class LifecycleStartCoroutine(private val owner: RestoreHostFragment) {
    suspend fun run() {
        val clientScope = owner.repeatScope()
        Y_2.h(clientScope) { WaitForDeviceCoroutine(owner).run() }
    }
}
