package app.usb

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** ClearDeviceOnDetachJob in the class form `ClearDeviceOnDetachJob(session, viewModel, null)` as a launch block. */
class ClearDeviceOnDetachJob(
    private val session: UsbPermissionManager,
    private val viewModel: ClientViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ClearDeviceOnDetachJob(session, viewModel)
}
