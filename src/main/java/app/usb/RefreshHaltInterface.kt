package app.usb

import android.content.Context
import com.fennetix.elvilio.client.app.ClientApplication

/**
 * The reaction to a device that shows only its "HaltHaltHaltHalt" interface (it has shut down):
 * the current session is published again, so the device page refreshes and shows it as SHUTDOWN
 * (DeviceConnectionFragment reads the halt interface).
 */
suspend fun Context.RefreshHaltInterface() {
    val viewModel = (applicationContext as ClientApplication).viewModel
    viewModel.scanStatus.emit(viewModel.currentSession)
}
