/*
 * Decides what a tap on the device list leads to. It first secures USB permission for the current
 * session. Then it shows an action popup when no sessions exist, and starts PasswordEncryptor when
 * no usable device is present. Otherwise it shows a toast that depends on whether the current
 * session's serial number appears in the first emission of the devices flow.
 */
package app.device

import app.usb.requestPermission
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.task.LoadingPopupManager
import com.fennetix.elvilio.client.app.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

suspend fun DeviceListCheck(fragment: DevicePagerFragment) {
    if (fragment.viewModel?.currentSession != null && !fragment.viewModel?.currentSession!!.hasPermission(fragment.requireContext())) {
        if (!fragment.viewModel?.currentSession!!.requestPermission(fragment.requireContext())) {
            return
        }
    }
    val pageCount = fragment.viewModel?.sessions?.size ?: throw NullPointerException()
    if (pageCount <= 0) {
        LoadingPopupManager.instance.showActionPopup(fragment.requireActivity(), ActionPopupAction(11, fragment))
        return
    }
    val hasDevice = (fragment.viewModel?.currentSession != null && fragment.viewModel?.currentSession!!.isSupportedDevice) || (fragment.viewModel != null && fragment.viewModel!!.isReady)
    if (!hasDevice) {
        if (fragment.viewModel != null) {
            fragment.viewModel!!.viewModelScope.launch(block = PasswordEncryptor(fragment, null))
        }
        return
    }
    val list = fragment.viewModel?.devices?.first()
    val list1 = list?.map { it.serialNumber }
    // Example: with device serials A and B and current serial C this yields true, so the
    // add-device toast shows; a null current serial matches only a null serial.
    val result = list1?.let {
        val currentSn = fragment.viewModel?.currentSession?.serialNumber
        !it.any { sn -> sn == currentSn }
    }
    if (result!!) {
        Toast.makeText(fragment.requireActivity(), fragment.getString(R.string.please_add_device), Toast.LENGTH_SHORT).show()
    } else {
        Toast.makeText(fragment.requireActivity(), fragment.getString(R.string.access_elvilio), Toast.LENGTH_SHORT).show()
    }
}
