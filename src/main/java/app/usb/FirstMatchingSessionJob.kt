package app.usb

import android.net.Uri
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

/**
 * Flow body of ElviLioSession's shared-folder root: the root Uri stored for the first bound device
 * whose serial is the current session's, following its changes; null while none matches or none
 * is stored.
 */
suspend fun FlowCollector<Uri?>.firstMatchingSessionJob(viewModel: ClientViewModel) {
    val serial = viewModel.currentSession?.getSerialNumber()
    val config = viewModel.devices.value.firstOrNull { it.serialNumber == serial }
    if (config == null) {
        emit(null)
        return
    }
    emitAll(config.sharedFolderRootState.map { if (it.isEmpty()) null else Uri.parse(it) })
}
