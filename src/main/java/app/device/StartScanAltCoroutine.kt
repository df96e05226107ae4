/*
 * Emits START_SCAN to scanRequests, doing nothing when the view model or flow is null.
 */
package app.device

import app.usb.ScanState

class StartScanAltCoroutine(private val owner: RestoreHostFragment) {
    suspend fun run() {
        val vm = owner.viewModel ?: return
        vm.scanRequests?.emit(ScanState.START_SCAN)
    }
}
