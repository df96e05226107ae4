/*
 * Emits ScanState.START_SCAN into authStatus; checkDeviceSelection launches this when a scan is
 * needed.
 */
package app.ui2

import app.usb.ScanState
import com.fennetix.elvilio.client.app.ClientAppMainActivity

suspend fun startScan(activity: ClientAppMainActivity) {
    activity.viewModel.authStatus.emit(ScanState.START_SCAN)
}
