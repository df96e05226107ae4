/*
 * Runs viewStartedCoroutine each time the view lifecycle reaches STARTED, and cancels it whenever
 * the view drops below STARTED.
 */
package app.device

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.fennetix.elvilio.client.app.ui.fragment.MainFragment

suspend fun MainFragment.lifecycleDeviceCoroutine() {
  val viewLifeCycle = viewLifecycleOwner
  viewLifeCycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
    viewStartedCoroutine(this)
  }
}
