/*
 * Puts the root view model back on the HOME screen and resets authStatus to NONE.
 */
package app.usb

class ReturnToHomeState(private val session: AuthFlowController) {
    suspend operator fun invoke() {
        val viewModel = session.rootViewModel
        viewModel.bootStatus.emit(DeviceStatus.HOME)
        viewModel.authStatus.emit(BootState.NONE)
    }
}
