/*
 * Runs StateCollectorBlock while the activity is at least STARTED, cancelling it on stop and
 * relaunching it on restart; run() returns only after destruction.
 */
package app.ui2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.fennetix.elvilio.client.app.ClientAppMainActivity

class StateObserverLauncher(private val activity: ClientAppMainActivity) {
    suspend fun run() {
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            StateCollectorBlock(activity).run()
        }
    }
}
