/*
 * Calls UsbDeviceManager.logUdiskOnlyMode, then returns to home and reports host authentication
 * failure.
 */
package app.usb

import app.usb3.UsbDeviceManager

internal suspend fun AuthFlowController.hostAuthReset() {
    UsbDeviceManager.logUdiskOnlyMode()
    rootViewModel.bootStatus.emit(BootScreen.HOME)
    rootViewModel.authStatus.emit(ScanState.HOST_AUTH_FAIL)
}
