/*
 * Passes the activity's lifecycle and a block that runs setupFragment with the given container to
 * Y_2.i.
 */
package app.ui2

import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Y_2
import com.fennetix.elvilio.client.app.MainActivity

suspend fun observeFragment(activity: MainActivity, fragmentContainer: FragmentContainerView) {
    val lifecycle = activity.lifecycle
    Y_2.i(lifecycle) { setupFragment(activity, fragmentContainer) }
}
