/*
 * Emits ScanState.START_SCAN into the client view model's authStatus flow.
 */
package app.ui2

import app.usb.ScanState
import com.fennetix.elvilio.client.app.ClientAppMainActivity

suspend fun startScanAgain(activity: ClientAppMainActivity) {
    activity.viewModel.authStatus.emit(ScanState.START_SCAN)
}
