/*
 * Suspending extension that calls NavigationUtils.exitToStart on the activity, then emits HOME on
 * the screen flow.
 */
package app.device

import app.usb.BootScreen
import com.fennetix.elvilio.client.app.ui.fragment.PinLoginFragment

/*
 * 返回主页。
 */

internal suspend
fun PinLoginFragment.goHome() {
    navigation.NavigationUtils.exitToStart(requireActivity())
    clientComponent.screenFlow.emit(BootScreen.HOME)
}
