/*
 * Emits DONE to the auth status and then HOME to the boot status, in that order.
 */
package app.task

import app.usb.BootScreen
import app.usb.ClientViewModel
import app.usb.ScanState

public suspend fun homeNavigationTask(controller: ClientViewModel) {
    controller.authStatus.emit(ScanState.DONE)
    controller.bootStatus.emit(BootScreen.HOME)
}
