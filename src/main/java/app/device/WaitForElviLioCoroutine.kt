/*
 * Waits for a usable device after syncing the view model's devices. If the current session is a
 * supported device, it requests USB permission when it is missing and then awaits readiness once.
 * Otherwise it polls the first session every second until one can be handled. Each failure or
 * refusal is reported by running WaitForElviLioUiTask on the UI thread with its own integer.
 */
package app.device

import app.usb.requestPermission
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.error.UsbSetupException
import app.usb.ClearDeviceOnDetachJob
import app.util.ContinuationUtils
import app.util.Logger2
import com.fennetix.elvilio.client.app.ui.fragment.WaitForElviLioFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun WaitForElviLioCoroutine(fragment: WaitForElviLioFragment) {
    fragment.viewModel?.syncDevices(fragment.requireContext())
    Logger2.d(fragment.createLogger(), "onViewCreated: repeatOnLifecycle")
    val session = fragment.viewModel?.currentSession
    if (session?.isSupportedDevice == true) {
        Logger2.d(fragment.createLogger(), " isElviLioDevice  " + session.isSupportedDevice)
        try {
            if (!session.hasPermission(fragment.requireContext())) {
                Logger2.d(fragment.createLogger(), "requestPermission: refuse ")
                val main = session.requestPermission(fragment.requireContext())
                // Refused permission ends the wait without calling awaitElviLioReady.
                if (!main) {
                    Logger2.d(fragment.createLogger(), "requestPermission: refuse ")
                    fragment.activity?.runOnUiThread(WaitForElviLioUiTask(fragment, 2))
                    return
                }
            }
            fragment.awaitElviLioReady(session)
        } catch (e: UsbSetupException) {
            fragment.activity?.runOnUiThread(WaitForElviLioUiTask(fragment, 3))
        } catch (e: Exception) {
            session.device.release()
            Logger2.d(fragment.createLogger(), "first start os session failed", e)
            fragment.activity?.runOnUiThread(WaitForElviLioUiTask(fragment, 4))
        }
    } else {
        // Poll the first attached device once a second until it can be handled
        while (true) {
            val it = fragment.viewModel?.sessions?.firstOrNull()
            if (it != null) {
                // An unsupported device that is a USB disk ends the loop; any other unsupported
                // device is logged and polled again.
                if (!it.isSupportedDevice) {
                    if (ContinuationUtils.isUdiskDevice(it.device.deviceInfo)) {
                        Logger2.d(fragment.createLogger(), ":isUdiskDevice")
                        return
                    }
                    Log.e(fragment.tag, "onViewCreated:未知状态 ")
                } else {
                    Logger2.d(fragment.createLogger(), "isElviLioDevice true")
                    // A supported device without permission keeps the loop polling; no permission
                    // is requested here.
                    if (it.hasPermission(fragment.requireContext())) {
                        val viewModel = fragment.viewModel
                        if (viewModel != null) {
                            // The session becomes current and its detach cleanup job starts before
                            // readiness is awaited.
                            viewModel.currentSession = it
                            viewModel.viewModelScope.launch(
                                block = ClearDeviceOnDetachJob(it, viewModel, null)
                            )
                        }
                        try {
                            fragment.awaitElviLioReady(it)
                        } catch (e: UsbSetupException) {
                            fragment.activity?.runOnUiThread(WaitForElviLioUiTask(fragment, 5))
                        } catch (e: Exception) {
                            it.device.release()
                            Logger2.d(fragment.createLogger(), "start os session failed", e)
                            fragment.activity?.runOnUiThread(WaitForElviLioUiTask(fragment, 6))
                        }
                        // Returns whether readiness succeeded or failed, so the loop makes at most
                        // one attempt.
                        return
                    }
                }
            }
            // delay is cancellable, so cancelling the caller's scope also ends the loop.
            delay(1000L)
        }
    }
}
