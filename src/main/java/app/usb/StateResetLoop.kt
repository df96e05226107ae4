/*
 * Returns the view model to idle by clearing isReady and scanStatus, then moving auth and boot
 * status back to resting values.
 */
package app.usb

import kotlinx.coroutines.flow.first

class StateResetLoop(private val viewModel: ClientViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        viewModel.isReady = false
        viewModel.scanStatus.emit(null)
        if (viewModel.authStatus.first() != BootState.NONE &&
            viewModel.authStatus.first() != BootState.INIT_BOOT
        ) {
            viewModel.authStatus.emit(BootState.NONE)
        }
        // HOME, INIT_BOOT and WAIT_OS_READY are kept; any other screen, such as ENTER_PIN, goes
        // back to HOME.
        if (viewModel.bootStatus.first() != DeviceStatus.HOME &&
            viewModel.bootStatus.first() != DeviceStatus.INIT_BOOT &&
            viewModel.bootStatus.first() != DeviceStatus.WAIT_OS_READY
        ) {
            viewModel.bootStatus.emit(DeviceStatus.HOME)
        }
    }
}
