package app.usb

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** A device in BIND mode after a host-auth retry: runDeviceFoundJob (INIT, then FOUND_DEVICE). */
class BindSignalJob(private val controller: AuthFlowController, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = runDeviceFoundJob(controller)
}
