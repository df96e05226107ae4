/*
 * Registers this phone as a host with the current session's controller, then names the matching
 * host entries and decides which boot screen to show. Registration runs on the IO dispatcher. If
 * it fails, or anything later throws, the view model's navigation flow goes to HOME, its auth flow
 * goes to USER_AUTH_FAIL, and a short toast is shown. On success the hosts for the session's
 * device id are reloaded and given the host name and Android identifiers. When the dialog was
 * opened with mode 1, the session's auth mode chooses between collecting UI state and booting from
 * init; otherwise UI state is collected.
 */
package app.device

import android.os.Build
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.usb.BootScreen
import app.usb.BootState
import app.usb3.AuthMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

suspend fun addHost(fragment: AddDeviceDialogFragment, initialHost: String) {
    val deviceName = Build.BRAND + " " + Build.MODEL
    val viewModel = fragment.viewModel
    val device = viewModel.currentSession
    // Open mode 1 marks the init flow; it is logged as byInit and selects the boot branch further
    // down.
    val bootstrap = fragment.openMode == 1

    try {
        val controller = device?.controller

        // The client is resolved on the calling thread, the registration itself runs on IO
        if (controller == null ||
            !controller.sessionManager.activeClient()!!.let { client ->
                withContext(Dispatchers.IO) {
                    authHostRegistration(client, bootstrap, deviceName)
                }
            }
        ) {
            Logger2.log(fragment.logger, "addHost failed", null, 6)
            viewModel.navState.emit(BootScreen.HOME)
            viewModel.authStatus.emit(BootState.USER_AUTH_FAIL)
            var errorMessage = fragment.getString(2131951647)
            Toast.makeText(fragment.requireContext(), errorMessage, Toast.LENGTH_SHORT).show()
            return
        }

        // Re-reads the session after registration; a missing session or device id throws and is
        // handled by the outer catch.
        val deviceId = viewModel.currentSession?.deviceId()!!
        viewModel.loadHosts(deviceId)

        for (host in viewModel.devices.hosts.value) {
            if (host.deviceId == deviceId) {
                host.setHostName(initialHost)
                try {
                    // A null anywhere along this chain throws inside the inner try, so both fields
                    // fall back together.
                    host.setAndroidSn(viewModel.currentSession?.let { it.device.androidInfo!!.androidSn }!!)
                    host.setAndroidId(viewModel.currentSession?.let { it.device.androidInfo!!.androidId }!!)
                } catch (e: Exception) {
                    // Fall back to the device id when the Android serial cannot be read
                    Logger2.log(fragment.logger, "get androidSn fail", e, 4)
                    host.setAndroidSn(deviceId)
                    host.setAndroidId("")
                }
            }
        }

        Logger2.log(fragment.logger, "addHost success, byInit=$bootstrap", null, 6)

        if (bootstrap) {
            val authMode = viewModel.currentSession?.device?.authMode
            if (authMode == AuthMode.BIND) {
                controller.collectUiState()
            } else {
                // bootFromInit runs in the owner view model's scope context rather than the
                // caller's; its Boolean result picks the screen and status emitted below.
                val booted = withContext(controller.ownerViewModel.viewModelScope.coroutineContext) {
                    controller.bootFromInit()
                }
                if (!booted) {
                    Logger2.log(fragment.logger, "bootFromInit failed, user auth failed", null, 6)
                    viewModel.navState.emit(BootScreen.HOME)
                    viewModel.authStatus.emit(BootState.USER_AUTH_FAIL)
                } else {
                    Logger2.log(fragment.logger, "bootFromInit success, go to INIT_BOOT", null, 6)
                    viewModel.navState.emit(BootScreen.INIT_BOOT)
                    viewModel.authStatus.emit(BootState.INIT_BOOT)
                }
            }
        } else {
            controller.collectUiState()
        }
    } catch (ex: Exception) {
        // Rethrows if this coroutine was cancelled, so cancellation is not reported as an auth
        // failure.
        currentCoroutineContext().ensureActive()
        Logger2.log(fragment.logger, "addHost exception", ex, 4)
        // A detached fragment cannot supply a context for the toast, so the reset and toast are
        // skipped entirely.
        if (!fragment.isAdded) return
        fragment.viewModel.navState.emit(BootScreen.HOME)
        fragment.viewModel.authStatus.emit(BootState.USER_AUTH_FAIL)
        var errorMessage = fragment.getString(2131951647)
        Toast.makeText(fragment.requireContext(), errorMessage, Toast.LENGTH_SHORT).show()
    }
}
