/*
 * Re-syncs devices, then handles the current session according to its kind of device. It stops
 * early when there is no session or no permission. For a device where isUdisk() holds, it awaits
 * setup and collects UI state. For a supported device, it checks the serial against the devices
 * list before emitting auth, saved-device and scan state. Otherwise it launches a halt-interface
 * refresh or a new auth flow on the main thread.
 */
package app.usb

import android.app.Application
import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.elvilio.SerialStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun RefreshDeviceSessionJob(viewModel: ClientViewModel, context: Context) {
    ClientViewModel.logger.debug { "refresh: start" }
    viewModel.syncDevices(context)
    val currentSession = viewModel.currentSession
    if (currentSession == null) {
        ClientViewModel.logger.error { "curr device is null " }
        return
    }
    if (!currentSession.hasPermission(context)) {
        Log.e("ClientViewModel", "refresh: refuse")
        return
    }
    if (currentSession.device.device.isUdisk()) {
        Log.e("ClientViewModel", "isUdiskDevice")
        // Failures in setup or collection are logged and swallowed, so refresh still returns
        // normally.
        try {
            currentSession.awaitDeviceSetup(context)
            currentSession.helper.collectUiState()
        } catch (e: Exception) {
            ClientViewModel.logger.error(e) { "start udisk session failed" }
        }
    } else if (currentSession.isSupportedDevice()) {
        Log.e("ClientViewModel", "isElviLioDevice: ")
        // True when any listed device's serial equals the current session's serial.
        val b = viewModel.devices.value.any {
            it.serialNumber == viewModel.currentSession?.getSerialNumber()
        }
        if (b) {
            viewModel.bootStatus.emit(BootScreen.WAIT_OS_READY)
        } else {
            // For an unlisted serial, show a toast, clear any stored value for it, and stop.
            // Mended: refresh runs this on an IO thread, where a toast can't be made; it is shown on the main thread.
            withContext(Dispatchers.Main) { Toast.makeText(context, context.getString(2131951821), Toast.LENGTH_SHORT).show() }
            if (SerialStorage.checkSerial(viewModel.getApplication<Application>(), viewModel.currentSession?.getSerialNumber()!!))
                SerialStorage.resetStoredValue(viewModel.getApplication<Application>(), viewModel.currentSession?.getSerialNumber()!!)
            return
        }
        // Reached only for a listed serial: auth status, saved serial and scan state follow in
        // this order.
        viewModel.authStatus.emit(ScanState.DONE)
        viewModel.saveDevice(viewModel.currentSession!!.getSerialNumber())

        viewModel.scanStatus.emit(viewModel.currentSession)
    } else if (currentSession.hasHaltInterface()) {
        // Launched without waiting, so refresh returns before the halt-interface refresh runs.
        viewModel.viewModelScope.launch(Dispatchers.Main) { context.RefreshHaltInterface() }
    } else {
        viewModel.viewModelScope.launch(Dispatchers.Main) { viewModel.startAuthFlow(context = context) }
    }
}
