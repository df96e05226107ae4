/*
 * Calls UsbDeviceManager.logUdiskOnlyMode, then returns to home with the authentication status set
 * to NONE.
 */
package app.usb

import app.usb3.UsbDeviceManager

internal suspend fun AuthFlowController.resetHomeState() {
    UsbDeviceManager.logUdiskOnlyMode()
    rootViewModel.bootStatus.emit(BootScreen.HOME)
    rootViewModel.authStatus.emit(ScanState.NONE)
}
