/*
 * Calls logUdiskOnlyMode, then emits the HOME boot screen and NONE auth status.
 */
package app.usb

import app.usb3.UsbDeviceManager

suspend fun ResetHostStateJob(host: AuthFlowController) {
    val rootViewModel = host.rootViewModel
    UsbDeviceManager.logUdiskOnlyMode()
    rootViewModel.bootStatus.emit(BootScreen.HOME)
    rootViewModel.authStatus.emit(ScanState.NONE)
}
