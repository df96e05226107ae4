package app.usb

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** This host is bound to the device again (AuthFlowController.bindHost): host auth succeeded. */
class BindHostSucceededJob(private val controller: AuthFlowController, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = SucceedHostAuthJob(controller)
}
