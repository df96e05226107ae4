package app.device

import app.usb.BootScreen
import navigation.NavigationUtils
import com.fennetix.elvilio.client.app.ui.fragment.PinLoginFragment

/*
 * 返回主页。
 */

internal suspend
fun PinLoginFragment.goHome() {
    // The activity call runs first, then HOME is emitted to screenFlow.
    NavigationUtils.exitToStart(requireActivity())
    clientComponent.bootStatus.emit(BootScreen.HOME)
}
