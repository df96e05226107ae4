/*
 * Emits NONE as the root view model's auth status.
 */
package app.usb

suspend fun ClearHostStateJob(host: AuthFlowController) {
    host.rootViewModel.authStatus.emit(ScanState.NONE)
}
