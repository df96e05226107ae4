/*
 * Sets authStatus and then bootStatus to INIT_BOOT on the root view model.
 */
package app.usb

class StartInitBoot(private val session: AuthFlowController) {
    suspend operator fun invoke() {
        val viewModel = session.rootViewModel
        viewModel.authStatus.emit(BootState.INIT_BOOT)
        viewModel.bootStatus.emit(DeviceStatus.INIT_BOOT)
    }
}
