package app.ui2

import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.fennetix.elvilio.client.app.MainActivity

suspend fun observeFragment(activity: MainActivity, fragmentContainer: FragmentContainerView) {
    val lifecycle = activity.lifecycle
    // The setupFragment collection runs inside the block handed to repeatOnLifecycle.
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) { setupFragment(activity, fragmentContainer) }
}
