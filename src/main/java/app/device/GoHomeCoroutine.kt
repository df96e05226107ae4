package app.device

import app.usb.BootScreen
import com.fennetix.elvilio.client.app.ui.fragment.PinLoginFragment

/*
 * 返回主页。
 */

internal suspend
fun PinLoginFragment.goHome() {
    // The activity call runs first, then HOME is emitted to screenFlow.
    k6.D_2.v(requireActivity())
    clientComponent.screenFlow.emit(BootScreen.HOME)
}
