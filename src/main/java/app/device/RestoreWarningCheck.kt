/*
 * Navigates to the restore screen only when the device at index viewModel.state in the first
 * devices emission has the current session's serial number; otherwise it shows a wait toast.
 */
package app.device

import android.util.Log
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.fennetix.elvilio.client.app.R
import com.fennetix.elvilio.client.app.ui.fragment.RestoreWarningFragment
import kotlinx.coroutines.flow.first

suspend fun RestoreWarningCheck(fragment: RestoreWarningFragment) {
    try {
        val devices = fragment.viewModel?.devices?.first()
        val serialNumber = devices!![fragment.viewModel!!.state].serialNumber
        val session = fragment.viewModel?.currentSession
        if (session != null && serialNumber == session.serialNumber) {
            fragment.findNavController()
                .navigate(R.id.action_RestoreWarningFragment_to_RestoreFragment, null, null)
            return
        }
        Toast.makeText(fragment.requireActivity(), fragment.getString(R.string.wait_a_minute), Toast.LENGTH_SHORT).show()
    } catch (e: Exception) {
        Log.e(fragment.tag, "onCreateView: ", e)
    }
}
