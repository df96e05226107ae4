/*
 * Returns the UI to home and reports host authentication failure.
 */
package app.usb

internal suspend fun AuthFlowController.hostAuthFail() {
    rootViewModel.bootStatus.emit(BootScreen.HOME)
    rootViewModel.authStatus.emit(ScanState.HOST_AUTH_FAIL)
}
