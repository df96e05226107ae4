package app.device

import app.usb.BootScreen
import app.usb.BootState

/**
 * Reset to home screen and set status to NONE.
 */
suspend fun resetHome(owner: AddDeviceDialogFragment) {
    val viewModel = owner.viewModel
    // Status is emitted before navigation, unlike the failure paths.
    viewModel.authStatus.emit(BootState.NONE)
    viewModel.navState.emit(BootScreen.HOME)
}
