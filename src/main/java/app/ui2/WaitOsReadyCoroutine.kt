/*
 * Sets the boot screen to WAIT_OS_READY and then the scan state to DONE, logging before and after
 * both emissions.
 */
package app.ui2

import app.log.Logger2
import app.usb.BootScreen
import app.usb.ScanState
import com.fennetix.elvilio.client.app.ClientAppMainActivity

suspend fun waitOsReady(activity: ClientAppMainActivity) {
    Logger2.info(ClientAppMainActivity.logger, "put WAIT_OS_READY")
    activity.viewModel.bootStatus.emit(BootScreen.WAIT_OS_READY)
    activity.viewModel.authStatus.emit(ScanState.DONE)
    Logger2.info(ClientAppMainActivity.logger, "put WAIT_OS_READY end ")
}
