/*
 * Emits the decor view's root window insets into the view model's device store, and logs any
 * exception rather than rethrowing it.
 */
package app.ui2

import app.log.Logger2
import com.fennetix.elvilio.client.app.MainActivity

suspend fun attachWindowInsets(activity: MainActivity) {
    try {
        val insets = activity.window.decorView.rootWindowInsets
        activity.viewModel.device.store.emit(insets)
    } catch (t: Exception) {
        Logger2.error(MainActivity.log, "onAttachedToWindow", t)
    }
}
