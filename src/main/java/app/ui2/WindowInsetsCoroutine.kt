/*
 * Pushes the decor view's current root window insets into the device insets flow.
 */
package app.ui2

import com.fennetix.elvilio.client.app.ClientAppMainActivity

suspend fun windowInsetsCoroutine(activity: ClientAppMainActivity) {
    try {
        activity.viewModel.device.windowInsetsFlow.c(
            activity.window.decorView.rootWindowInsets
        )
    } catch (ex: Exception) {
        // Any exception is logged rather than rethrown, so the caller keeps running.
        ClientAppMainActivity.logger.log("onAttachedToWindow", ex)
    }
}
