package app.usb

import android.net.Uri
import app.device.MultiKindAdapter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

/**
 * The flow body behind an OS session's shared-folder state (ElviLioSession builds it for
 * SharedFolderProvider2): the shared folder root stored for the first bound device whose serial is
 * the current session's, as a tree Uri (null while none is stored, or when no bound device
 * matches). The adapter's target is the ClientViewModel.
 */
class FirstMatchingSessionJob(private val config: MultiKindAdapter, completion: Continuation<*>?) :
    suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val viewModel = config.target as ClientViewModel
        val serial = viewModel.currentSession?.serialNumber
        val device = viewModel.devices.value.firstOrNull { it.serialNumber == serial }
        if (device == null) {
            collector.emit(null)
            return
        }
        collector.emitAll(device.usbDeviceName.map { if (it.isEmpty()) null else Uri.parse(it) })
    }
}
