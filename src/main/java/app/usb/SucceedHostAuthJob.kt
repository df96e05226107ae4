/*
 * Emits HOST_AUTH_SUCCESS as the root view model's auth status.
 */
package app.usb

suspend fun SucceedHostAuthJob(host: AuthFlowController) {
    host.rootViewModel.authStatus.emit(ScanState.HOST_AUTH_SUCCESS)
}
