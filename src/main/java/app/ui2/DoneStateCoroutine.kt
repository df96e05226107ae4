/*
 * Emits ScanState.DONE into the main view model's authStatus flow.
 */
package app.ui2

import app.usb.ScanState
import com.fennetix.elvilio.client.app.MainActivity

suspend fun setDoneState(activity: MainActivity) {
    activity.viewModel.authStatus.emit(ScanState.DONE)
}
