/*
 * Keeps the touch interceptor set while the fragment's view is STARTED.
 */
package app.device

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.fennetix.elvilio.client.app.ui.fragment.MainFragment

suspend fun mainFragmentObserveCoroutine(mainFragment: MainFragment) {
    val lifecycle = mainFragment.viewLifecycleOwner.lifecycle
    // Below STARTED, repeatOnLifecycle cancels the block, which clears the interceptor; the block
    // runs again on the next start.
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED){
        activityBindingCoroutine(mainFragment)
    }
}
