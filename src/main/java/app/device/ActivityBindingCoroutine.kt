/*
 * Keeps a MultiPageAppEventHandler as the main activity's touch interceptor while the calling
 * coroutine runs; on cancellation the finally block sets it back to null.
 */
package app.device

import com.fennetix.elvilio.client.app.ClientAppMainActivity
import com.fennetix.elvilio.client.app.ui.fragment.MainFragment
import kotlinx.coroutines.awaitCancellation

suspend fun activityBindingCoroutine(mainFragment: MainFragment) {
    try {
        val mainActivity = mainFragment.requireActivity() as ClientAppMainActivity
        mainActivity.touchInterceptor = MultiPageAppEventHandler(mainFragment)
        // Suspends until cancelled, so the interceptor stays set for the coroutine's whole life.
        awaitCancellation()
    } finally {
        val mainActivity = mainFragment.requireActivity() as ClientAppMainActivity
        mainActivity.touchInterceptor = null
    }
}
