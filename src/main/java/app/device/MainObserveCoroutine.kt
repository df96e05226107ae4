/*
 * Starts streaming with the given command each time the view lifecycle reaches STARTED; each run
 * is cancelled, and its session released, when the view stops.
 */
package app.device

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.core.Command
import com.fennetix.elvilio.client.app.ui.fragment.MainFragment

suspend fun MainFragment.mainObserveCoroutine(deviceSession: Command) {
  val viewLifeCycle = viewLifecycleOwner
  viewLifeCycle.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
    streamStartCoroutine(deviceSession)
  }
}
