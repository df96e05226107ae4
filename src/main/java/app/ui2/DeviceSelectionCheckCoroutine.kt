/*
 * Checks the client view model's sessions, current session, readiness and device list in that
 * order, and stops at the first case that applies: a popup, a permission request, a new scan or a
 * toast.
 */
package app.ui2

import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.task.LoadingPopupManager
import app.usb.requestPermission
import com.fennetix.elvilio.client.app.ClientAppMainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.PopupAction

suspend fun checkDeviceSelection(activity: ClientAppMainActivity) {
    val vm = activity.viewModel
    // With no sessions at all, an action popup is shown instead.
    if (vm.sessions.size <= 0) {
        LoadingPopupManager.instance.showActionPopup(activity, PopupAction(9, activity))
        return
    }

    val session = vm.currentSession
    if (session != null && !session.hasPermission(activity)) {
        if (!session.requestPermission(activity)) return
    }

    val currentSession = vm.currentSession
    // A scan is needed only when there is no supported current session and the view model is not
    // ready.
    val needsScan = if (currentSession == null || !currentSession.isSupportedDevice()) {
        !vm.isReady
    } else false

    if (needsScan) {
        val scope = vm.viewModelScope
        scope.launch { startScan(activity) }
        return
    }

    val devices = vm.devices.first()
    // The session serial is looked up again for every listed device
    for (device in devices) {
        if (device.serialNumber == vm.currentSession?.serialNumber) {
            Toast.makeText(activity, activity.getString(0x7f1301e6), Toast.LENGTH_SHORT).show()
            return
        }
    }
    // Also reached for an empty device list.
    Toast.makeText(activity, activity.getString(0x7f1301cd), Toast.LENGTH_SHORT).show()
}
