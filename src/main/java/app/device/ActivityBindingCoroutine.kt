package app.device

import com.fennetix.elvilio.client.app.ClientAppMainActivity
import android.view.MotionEvent
import com.fennetix.elvilio.client.app.ui.fragment.MainFragment
import kotlinx.coroutines.awaitCancellation

suspend fun activityBindingCoroutine(mainFragment: MainFragment) {
    try {
        val mainActivity = mainFragment.requireActivity() as ClientAppMainActivity
        @Suppress("UNCHECKED_CAST")
        mainActivity.touchInterceptor = FragmentEventHandler(mainFragment, 1) as (MotionEvent) -> Boolean
        // Suspends until repeatOnLifecycle cancels it, so the interceptor stays set only while the
        // view is STARTED.
        awaitCancellation()
    } finally {
        // Runs on cancellation. It needs the fragment still attached, because requireActivity
        // throws otherwise.
        val mainActivity = mainFragment.requireActivity() as ClientAppMainActivity
        mainActivity.touchInterceptor = null
    }
}
