package app.usb

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** After a passed pre-check (preCheckLaunch): refreshes the device's auth state. */
class DelayedProbe(private val controller: AuthFlowController, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = controller.refreshDeviceState()
}
