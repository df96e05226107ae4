package app.device

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Each run of the block builds a fresh WaitForDeviceCoroutine for this owner.
 */
class LifecycleStartCoroutine(private val owner: DevicePagerFragment) {
    suspend fun run() {
        val clientScope = owner.viewLifecycleOwner
        clientScope.repeatOnLifecycle(Lifecycle.State.STARTED) { owner.waitForDevice() }
    }
}
