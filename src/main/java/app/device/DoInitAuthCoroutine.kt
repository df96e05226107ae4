/*
 * Runs the key-entry restore flow for the device selected in the fragment's view model. It encodes
 * the typed key, waits for a supported session to initialise if needed, then calls initAuth on the
 * session helper. On failure it shows a toast and stops. On success it reads the device's
 * authMode: INIT removes the device and returns to device selection at once, while any other mode
 * first runs a client task on the IO dispatcher and then does the same removal and navigation.
 * Cancellation is rethrown; any other exception is only logged.
 */
package app.device

import app.usb.awaitDeviceInit
import android.util.Log
import android.widget.Toast

import androidx.navigation.fragment.NavHostFragment

import com.fennetix.elvilio.client.app.R
import com.fennetix.elvilio.client.app.ui.fragment.RestoreEnterKeyFragment

import auth.AuthMode
import codec.InputEncoder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import elvilio.ClientTaskLambda
import app.elvilio.SerialStorage

class DoInitAuthCoroutine(private val fragment: RestoreEnterKeyFragment) {
    /**
     * Clears the stored value only when checkSerial reports the serial, but navigates to device
     * selection in either case.
     */
    private fun resetStoredValue(serial: String) {
        val ctx = fragment.requireActivity().application!!
        if (SerialStorage.checkSerial(ctx, serial)) {
            val ctx2 = fragment.requireActivity().application
            SerialStorage.resetStoredValue(ctx2, serial)
        }
        NavHostFragment.findNavController(fragment)
            .navigate(
                R.id.action_fragment_first_page_to_authDeviceSelect,
                null,
                null
            )
    }

    suspend fun run() {
        try {
            // Takes one snapshot of the devices flow, and the serial is fixed here so the later
            // removal targets the device chosen at the start. A null view model or list throws and
            // ends in the catch-all below.
            val devices = fragment.viewModel?.devices?.first()
            val list = devices!!
            val vm = fragment.viewModel!!
            val serial = list[vm.selectedIndex].serialNumber

            val passwordBytes: ByteArray
            try {
                // A key that cannot be encoded ends the run silently, with no toast or log.
                passwordBytes = InputEncoder.encode(fragment.binding.keyInput.text.toString())
            } catch (e: Exception) {
                return
            }

            val vm2 = fragment.viewModel
            if (vm2 != null) {
                val cs = vm2.currentSession
                // Unsupported devices skip the wait, and supported ones wait only when no
                // elviLioSession exists yet.
                if (cs != null && cs.isSupportedDevice()) {
                    val vm3 = fragment.viewModel
                    val elviLio = vm3?.currentSession?.device?.elviLioSession
                    if (elviLio == null && vm3 != null) {
                        vm3.currentSession?.awaitDeviceInit(fragment.requireContext())
                    }
                }
            }

            val helper = fragment.viewModel?.currentSession?.helper
            // A missing helper counts as failure, the same as initAuth returning false.
            val initResult = helper != null && helper.initAuth(passwordBytes)
            if (!initResult) {
                val toastText = fragment.getString(R.string.game_init_failed)
                Toast.makeText(fragment.requireActivity(), toastText, Toast.LENGTH_SHORT).show()
                Log.e(fragment.logTag(), "doInitAuth fail")
                return
            }
            // Called before authMode is read below.
            fragment.viewModel?.currentSession?.helper?.refreshDeviceState()

            val tag = fragment.logTag()
            val authMode = fragment.viewModel?.currentSession?.device?.authMode
            Log.e(tag, " doInitAuth success $authMode")
            val vm4 = fragment.viewModel
            val authMode2 = vm4?.currentSession?.device?.authMode
            // INIT skips the client task entirely.
            if (authMode2 == AuthMode.INIT) {
                vm4?.removeDevice(serial)
                resetStoredValue(serial)
                return
            }

            var verified = false
            val h = vm4?.currentSession?.helper
            if (h != null) {
                // The helper state is marked inactive before the client opens. A null client
                // throws, so the catch-all logs a reset failure and nothing is removed and no
                // navigation happens.
                h.state.active = false
                val client = h.device.openClient()!!
                // The task's Boolean result becomes verified, and without a helper verified stays
                // false.
                verified = withContext(Dispatchers.IO, ClientTaskLambda(client, null, 3))
            }
            // Both outcomes remove the device and go back to device selection; only a failed check is logged.
            fragment.viewModel?.removeDevice(serial)
            resetStoredValue(serial)
            if (!verified) {
                Log.e(fragment.logTag(), " reset fail")
            }
        } catch (e: CancellationException) {
            // Rethrown so cancellation of the scope is not swallowed by the catch-all below.
            throw e
        } catch (e: Exception) {
            Log.e(fragment.logTag(), "reset fail", e)
        }
    }
}
