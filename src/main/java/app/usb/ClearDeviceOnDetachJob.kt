/*
 * Waits until the session's device closes, then unsets it only if it is still the current session.
 */
package app.usb

import kotlinx.coroutines.flow.first

suspend fun ClearDeviceOnDetachJob(session: UsbPermissionManager, viewModel: ClientViewModel) {
    session.device.closed.first { it == true }
    if (viewModel.currentSession == session) {
        viewModel.currentSession = null
    }
}
