/*
 * Logs each interface of the current session's USB device. It then resets authStatus to NONE,
 * clears isReady and sets hostStatus to true.
 */
package app.usb

import android.util.Log

class RefreshDeviceList(private val viewModel: ClientViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val usbDevice = viewModel.currentSession?.usbManager?.device
        // Throws IllegalStateException when the session, USB manager or device is missing, before
        // any state is changed.
        for (i in 0 until checkNotNull(usbDevice?.interfaceCount)) {
            Log.e(
                "ClientViewModel",
                "refreshDeviceList: ${usbDevice?.getInterface(i)}"
            )
        }
        Log.e("ClientViewModel", "refreshDeviceList: new device")
        viewModel.authStatus.emit(BootState.NONE)
        viewModel.isReady = false
        viewModel.hostStatus.emit(true)
    }
}
